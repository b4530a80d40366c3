/*
 * Passes the attachment's downloaded file path to the player view in the binding when the view is
 * created; the fragment keeps no player state of its own.
 */
package app.attachment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;

import app.databinding.AbstractExoPlayerBinding;

/**
 * Plays a downloaded video attachment (argument "attachment_data").
 */
public final class VideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractExoPlayerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        // The caller must set arguments, because requireArguments throws IllegalStateException
        // when the fragment has none.
        AttachmentDTO attachment = requireArguments().getParcelable("attachment_data");
        binding.exoPlayer.setSource(attachment.getDownloadedFilePath());
        return binding.getRoot();
    }
}
