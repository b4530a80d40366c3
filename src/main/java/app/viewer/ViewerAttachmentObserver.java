/*
 * Shows each attachment it receives by putting a matching fragment in the activity's
 * toolbarContainer view. Image is tested first, then video, then document. The chosen
 * ImageFragment, VideoFragment or DocumentFragment gets the attachment under the argument key
 * "attachment_data". A replace transaction then puts it in the container. A null value, or an
 * attachment of none of the three kinds, leaves the current fragment in place.
 */
package app.viewer;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.attachment.DocumentFragment;
import app.attachment.ImageFragment;
import app.attachment.VideoFragment;
import app.databinding.DocumentViewerBinding;

import com.obnenix.myplant.data.model.AttachmentDTO;
import com.obnenix.myplant.ui.module.viewer.DocumentViewerActivity;

public final class ViewerAttachmentObserver<T> implements Observer {
        public final DocumentViewerActivity activity;

        public ViewerAttachmentObserver(DocumentViewerActivity documentViewerActivity) {
            this.activity = documentViewerActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            // Any value that is not an AttachmentDTO throws ClassCastException.
            AttachmentDTO it = (AttachmentDTO) obj;
            if (it != null) {
                Fragment fragment = null;
                // The branches are tried in order, so an attachment that reports more than one
                // kind is shown only as the first match: image before video before document.
                if (it.isImage()) {
                    Fragment imageFragment = new ImageFragment();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("attachment_data", it);
                    imageFragment.setArguments(arguments);
                    fragment = imageFragment;
                } else if (it.isVideo()) {
                    Fragment videoFragment = new VideoFragment();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("attachment_data", it);
                    videoFragment.setArguments(arguments);
                    fragment = videoFragment;
                } else if (it.isDocument()) {
                    Fragment documentFragment = new DocumentFragment();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("attachment_data", it);
                    documentFragment.setArguments(arguments);
                    fragment = documentFragment;
                }
                if (fragment != null) {
                    DocumentViewerActivity documentViewerActivity = this.activity;
                    if (documentViewerActivity == null) {
                        // throw null raises a NullPointerException when no activity was supplied.
                        throw null;
                    }
                    FragmentManager fragmentManager = documentViewerActivity.getSupportFragmentManager();
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    DocumentViewerBinding mBinding = documentViewerActivity.binding;
                    RelativeLayout relativeLayout = mBinding.toolbarContainer;
                    int containerViewId = relativeLayout.getId();
                    // A zero id throws IllegalArgumentException before replace is called, and the
                    // begun transaction is never committed.
                    if (containerViewId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // replaces the fragment currently shown in the container
                    beginTransaction.replace(containerViewId, fragment);
                    // commit only schedules the change to run later on the main thread. It throws
                    // IllegalStateException if the activity has already saved its state.
                    beginTransaction.commit();
                }
            }
        }
    }
