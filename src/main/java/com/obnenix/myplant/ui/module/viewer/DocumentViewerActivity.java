/*
 * Shows attachments passed in through the intent, one at a time, through DocumentViewerViewModel.
 * start() packs the list under "attachment_data". onCreate reads it back, hands it to the lazily
 * created view model, sets the document and next-button states from its size and starts the first
 * download.
 */
package com.obnenix.myplant.ui.module.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.DocumentViewerBinding;
import app.viewer.InjectingViewerActivity;
import app.viewer.ViewerAttachmentObserver;
import app.viewer.ViewerBackObserver;
import app.viewer.ViewerRefreshObserver;
import app.viewer.ViewerStateObserver;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DocumentViewerActivity extends InjectingViewerActivity {
    public DocumentViewerBinding binding;

    public final Lazy viewModelLazy;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupActionBar();
        // Observers are registered before the layout is bound, each with this activity as
        // lifecycle owner.
        getViewModel().loading.observe(this, new ViewerStateObserver<>(this));
        getViewModel().backPress.observe(this, new ViewerBackObserver<>(this));
        getViewModel().refresh.observe(this, new ViewerRefreshObserver<>(this));
        getViewModel().selected.observe(this, new ViewerAttachmentObserver<>(this));
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_document_viewer);
        (this.binding = (DocumentViewerBinding) viewDataBinding).setLifecycleOwner(this);
        this.binding.setViewModel(getViewModel());
        DocumentViewerViewModel model = getViewModel();
        Intent intent = getIntent();
        Objects.requireNonNull(model);
        // A missing extra becomes an empty list, so the size checks below never see null.
        List<AttachmentDTO> attachments = intent.getParcelableArrayListExtra("attachment_data");
        if (attachments == null) {
            attachments = new ArrayList<>();
        }

        model.attachments = attachments;
        // Both states are true only for two or more attachments. With a single attachment both are
        // false and that attachment is downloaded; with none, nothing is downloaded.
        model.showDocument.setValue(attachments.size() > 1);
        model.nextEnabledMutable.setValue(model.attachments.size() > 1);
        if (!model.attachments.isEmpty()) {
            model.downloadCurrent();
        }

    }

    /**
     * Only the providers are stored here; the view model is created on the first getViewModel()
     * call, in onCreate.
     */
    public DocumentViewerActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocumentViewerViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    public final DocumentViewerViewModel getViewModel() {
        return (DocumentViewerViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Opens the viewer on the given attachments, starting with the first.
     */
    public static void start(Activity activity, ArrayList<AttachmentDTO> attachments) {
        // The extra key must match the one onCreate reads.
        Intent intent = new Intent(activity, DocumentViewerActivity.class);
        intent.putParcelableArrayListExtra("attachment_data", attachments);
        activity.startActivity(intent);
    }
}
