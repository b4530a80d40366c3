/*
 * Drives the document viewer from a DocumentViewerViewModel by observing four of its LiveData
 * values. It turns them into the visibility of the arrows and the content area and into the title
 * text, and it hands the model to the included toolbar. setViewModel, invalidateAll and
 * onFieldChange only set bits in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and updates only the views whose mask matches. Arrow clicks return through onClick,
 * which moves currentIndex within the attachments and asks the model to download the new entry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obnenix.myplant.R;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerViewModel;

import callback.ActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DocumentViewerBindingImpl extends DocumentViewerBinding implements ActionClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Created with id 2 and set on nextButton; the case 2 branch of onClick handles that id.
     */
    public final View.OnClickListener mCallback2;

    /**
     * Created with id 1 and set on previousButton; the case 1 branch of onClick handles that id.
     */
    public final View.OnClickListener mCallback1;

    /**
     * Dirty bits: 1 showNext, 2 showPrevious, 4 toolbar binding, 8 showDocument, 16 title, 32 view
     * model and 64 full rebind. Each mask in executeBindings is a sum of these; for example 97 =
     * 64 + 32 + 1 for the next arrow.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
    }

    public DocumentViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DocumentViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 content, 2 previous arrow, 3 title, 4 next arrow, 5 included toolbar, 6
        // container. The superclass order differs, so each cast picks its slot by index. The five
        // local fields are the ids 0 to 4 that onFieldChange handles.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[1], (RelativeLayout) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2], (LayoutToolbarBinding) bindings[5], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        contentLayout.setTag(null);
        nextButton.setTag(null);
        previousButton.setTag(null);
        setContainedBinding(toolbarBinding);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are attached in executeBindings only when bit 64 is set, and invalidateAll
        // on the next line ensures that for the first pass.
        mCallback2 = new ActionClickListener(this, 2);
        mCallback1 = new ActionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(final int callbackId, final View sourceView) {
        switch (callbackId) {
            case 1: {
                // Previous attachment
                final DocumentViewerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // At index 0 there is no earlier attachment, so the click does nothing.
                    if (viewModel.currentIndex > 0) {
                        viewModel.currentIndex--;
                        viewModel.downloadCurrent();
                    }
                }
                break;
            }
            case 2: {
                // Next attachment
                final DocumentViewerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The index advances only while another attachment follows. With 3
                    // attachments, index 2 is the last one and the click does nothing. With an
                    // empty list, size() - 1 is -1, so the index never moves.
                    if (viewModel.currentIndex < viewModel.attachments.size() - 1) {
                        viewModel.currentIndex++;
                        viewModel.downloadCurrent();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int nextVisibility = 0;
        int previousVisibility = 0;
        int docFileVisibility = 0;
        DocumentViewerViewModel viewModel = this.viewModel;
        String titleTextToolbarString = null;
        // 123 is every bit that feeds a computed value, that is, all except 4. If none of them is
        // set, the locals keep their defaults and the masks below skip writing them.
        if ((dirtyFlags & 123L) != 0L) {
            long nextDirtyBits = dirtyFlags & 97L;
            if (nextDirtyBits != 0L) {
                LiveData<Boolean> showNext;
                if (viewModel != null) {
                    showNext = viewModel.showNext;
                } else {
                    showNext = null;
                }

                // Observes showNext as local field 0, so a change to it sets bit 1 through
                // onFieldChange; passing null drops the observation.
                this.updateLiveDataRegistration(0, showNext);
                // safeUnbox turns null into false, so a missing model or value hides the arrow.
                boolean nextShown = safeUnbox(showNext != null ? showNext.getValue() : null);
                if (nextDirtyBits != 0L) {
                    dirtyFlags |= nextShown ? 256L : 128L;
                }

                // 0 is VISIBLE and 4 is INVISIBLE, so a hidden arrow still keeps its space in the
                // layout.
                nextVisibility = nextShown ? 0 : 4;
            }

            long previousDirtyBits = dirtyFlags & 98L;
            if (previousDirtyBits != 0L) {
                LiveData<Boolean> showPrevious;
                if (viewModel != null) {
                    showPrevious = viewModel.showPrevious;
                } else {
                    showPrevious = null;
                }

                this.updateLiveDataRegistration(1, showPrevious);
                boolean previousShown = safeUnbox(showPrevious != null ? showPrevious.getValue() : null);
                if (previousDirtyBits != 0L) {
                    dirtyFlags |= previousShown ? 4096L : 2048L;
                }

                previousVisibility = previousShown ? 0 : 4;
            }

            long documentDirtyBits = dirtyFlags & 104L;
            if (documentDirtyBits != 0L) {
                LiveData<Boolean> showDocument;
                if (viewModel != null) {
                    showDocument = viewModel.showDocument;
                } else {
                    showDocument = null;
                }

                this.updateLiveDataRegistration(3, showDocument);
                boolean documentShown = safeUnbox(showDocument != null ? showDocument.getValue() : null);
                if (documentDirtyBits != 0L) {
                    dirtyFlags |= documentShown ? 1024L : 512L;
                }

                // The content area uses 8 (GONE), so unlike the arrows it gives up its space when
                // no document is shown.
                docFileVisibility = documentShown ? 0 : 8;
            }

            if ((dirtyFlags & 112L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }

                // Observed as local field 4, and the value is cast to String. A null model or
                // LiveData leaves the title null.
                this.updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    titleTextToolbarString = (String) titleData.getValue();
                }
            }
        }

        // Each write below uses the same mask as the block that computed its value, so a view
        // never receives a default left over from an unrun block.
        if ((dirtyFlags & 104L) != 0L) {
            this.contentLayout.setVisibility(docFileVisibility);
        }

        if ((dirtyFlags & 64L) != 0L) {
            this.nextButton.setOnClickListener(this.mCallback2);
            this.previousButton.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.nextButton.setVisibility(nextVisibility);
        }

        if ((dirtyFlags & 98L) != 0L) {
            this.previousButton.setVisibility(previousVisibility);
        }

        // Mask 96 = 64 + 32, so the toolbar receives the model only on a model change or a full
        // rebind.
        if ((dirtyFlags & 96L) != 0L) {
            this.toolbarBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 112L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextToolbarString);
        }

        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setViewModel((DocumentViewerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are 0 showNext, 1 showPrevious, 2 toolbar binding, 3 showDocument and 4
        // title. Each handler marks its own bit and returns true only for fieldId 0.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
                        } else {
                            return false;
                        }
                    } else {
                        return onChangeViewModelShowDocument((LiveData<Boolean>) object, fieldId);
                    }
                } else {
                    return onChangeToolbarBinding((LayoutToolbarBinding) object, fieldId);
                }
            } else {
                return onChangeViewModelShowPrevious((LiveData<Boolean>) object, fieldId);
            }
        } else {
            return onChangeViewModelShowNext((LiveData<Boolean>) object, fieldId);
        }
    }

    private boolean onChangeViewModelTitle(final androidx.lifecycle.MutableLiveData object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowNext(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPrevious(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(final LayoutToolbarBinding object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowDocument(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings runs that work
        // through executeBindingsOn.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 64 is in every mask of executeBindings and
            // makes the other bits unnecessary.
            mDirtyFlags = 64L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(DocumentViewerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 renews every LiveData registration against the new model and hands the model
            // to the toolbar again.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
