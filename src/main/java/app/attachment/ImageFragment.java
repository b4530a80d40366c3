/*
 * Decodes the attachment's downloaded file into a bitmap each time the view is created and sets it
 * on the binding's image view; nothing is fetched here.
 */
package app.attachment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;

import app.databinding.ImageViewerBinding;

/**
 * Shows a downloaded image attachment (argument "attachment_data") in a zoomable view.
 */
public final class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageViewerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
        AttachmentDTO attachment = requireArguments().getParcelable("attachment_data");
        // decodeFile returns null for a missing or undecodable file, which leaves the view without
        // an image.
        binding.image.setImageBitmap(BitmapFactory.decodeFile(attachment.getDownloadedFilePath()));
        return binding.getRoot();
    }
}
