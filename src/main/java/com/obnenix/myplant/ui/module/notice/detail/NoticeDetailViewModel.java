/*
 * Holds the state of a notice detail screen and reacts to taps on its attachment rows. The
 * constructor stores the download repository and row binder, creates the LiveData holders and
 * installs a click callback on the binder. Within this class that callback is the one place that
 * sets attachmentSource. It sends document taps to DownloadAttachmentCoroutine together with this
 * view model.
 */
package com.obnenix.myplant.ui.module.notice.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.rows.AttachmentRowBinder;
import base.BaseViewModel;
import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.data.model.LeftImageDTO;
import helper.AppHelper;
import noticedetail.DownloadAttachmentCoroutine;
import plant.repository.DownloadRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoticeDetailViewModel extends BaseViewModel {
    public final DownloadRepository downloadRepository;

    public final AttachmentRowBinder attachmentAdapter;

    /**
     * Read-only view of attachmentSource, which is assigned the same object in the constructor, so
     * observers see every image the click callback sets but cannot set one themselves.
     */
    public final LiveData<AttachmentDTO> attachment;

    public final MutableLiveData<AttachmentDTO> attachmentSource;

    public final MutableLiveData<LeftImageDTO> leftImage;

    // texts for the date and description views
    public final MutableLiveData<String> date = new MutableLiveData<>();

    public final MutableLiveData<String> description = new MutableLiveData<>();

    public NoticeDetailViewModel(AppHelper appHelper, DownloadRepository downloadRepository,
                                 AttachmentRowBinder attachmentAdapter) {
        super(appHelper);

        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
        Intrinsics.checkNotNullParameter(attachmentAdapter, "attachmentAdapter");

        this.downloadRepository = downloadRepository;
        this.attachmentAdapter = attachmentAdapter;

        leftImage = new MutableLiveData<>();
        attachmentSource = new MutableLiveData<>();
        attachment = attachmentSource;

        // Images are shown in place, documents are downloaded when online
        final class AttachmentClickCallback extends Lambda implements Function1 {

            @Override
            public Object invoke(Object item) {
                // The binder passes the tapped row as Object, so an item that is not an
                // AttachmentDTO fails this cast with ClassCastException, and a null one fails the
                // not-null check.
                AttachmentDTO dto = (AttachmentDTO) item;
                Intrinsics.checkNotNullParameter(dto, "dto");

                // Images win: a DTO for which both isImage and isDocument are true is only shown,
                // never downloaded, and one that is neither is ignored.
                if (dto.isImage()) {
                    attachmentSource.setValue(dto);
                } else if (dto.isDocument()) {
                    NoticeDetailViewModel model = NoticeDetailViewModel.this;
                    // Connectivity is checked at tap time, so a tap while offline shows the
                    // no_internet message and starts no download.
                    if (model.appHelper.isNetworkConnected()) {
                        DownloadAttachmentCoroutine.downloadAttachment(model, dto);
                    } else {
                        model.appHelper.showMessage(R.string.no_internet);
                    }
                }

                // Unit is the Kotlin void result that callers of a Function1 expect.
                return Unit.INSTANCE;
            }

            public AttachmentClickCallback() {
                // Arity 1 matches the single item argument of invoke.
                super(1);
            }
        }

        // Replaces any listener the binder already had, so from here on each row tap runs invoke
        // above.
        attachmentAdapter.setOnItemClickListener(new AttachmentClickCallback());
    }
}
