package app.attachment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obnenix.myplant.R;
import com.obnenix.myplant.data.model.AttachmentDTO;

import java.io.File;

import helper.AppHelper;

/**
 * Hands a downloaded document attachment (argument "attachment_data") to an app that views it,
 * through the app's file provider; the fragment itself only shows a document icon.
 */
public final class DocumentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_document, container, false);
        AttachmentDTO attachment = requireArguments().getParcelable("attachment_data");
        // opened once, not again when the fragment is recreated
        if (savedInstanceState == null) {
            open(requireContext(), attachment.getDownloadedFilePath());
        }
        return binding.getRoot();
    }

    /**
     * Asks an app that views the file's type to open the downloaded file; a toast says so when
     * there is none.
     */
    public static void open(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, AppHelper.getString(context, R.string.no_app_for_document), Toast.LENGTH_SHORT).show();
        }
    }
}
