/*
 * Downloads one attachment into a Download folder under the app's internal files directory and
 * returns the saved file's absolute path, or null. Earlier downloads in that folder are deleted
 * first. The file name comes from the attachment and is rejected if it resolves outside the
 * folder. The network copy runs on Dispatchers.IO.
 */
package plant.repository

import com.obnenix.myplant.data.model.AttachmentDTO
import kotlinx.coroutines.Dispatchers
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import helper.AppHelper
import kotlinx.coroutines.withContext

class DownloadRepository
    (
    appHelper: AppHelper) : BaseRepository(
    appHelper
) {
    suspend fun attachment(attachment: AttachmentDTO): String? {
        val fileName: String = attachment.name
        var path: String? = null
        val root = appHelper.context.applicationContext.filesDir
        val directory = File(root, "Download")
        if (!directory.exists()) {
            directory.mkdir()
        } else {
            val files = directory.listFiles()
            if (files != null) {
                for (tempFile in files) {
                    tempFile.delete()
                }
            }
        }
        val file = File(directory, fileName)
        // Comparing canonical paths rejects names such as "../x" that would land outside the
        // folder; the trailing separator also keeps a sibling such as "Download2" from matching.
        if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
            return null
        }
        withContext(Dispatchers.IO) {
            var input: InputStream? = null
            var output: OutputStream? = null
            try {
                val url = URL(attachment.attachmentUrl())
                val connection: URLConnection = url.openConnection()
                connection.connect()
                input = BufferedInputStream(url.openStream(), 8192)
                output = FileOutputStream(file)
                // Copies in 4 KiB chunks: count holds the bytes returned by each read, and -1 ends
                // the loop at the end of the stream.
                val data = ByteArray(1024 * 4)
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    output.write(data, 0, count)
                }

                output.flush()
                // path is set only after the whole copy and flush succeed, so any exception leaves
                // the result null.
                path = file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (input != null) {
                    input.close()
                }
                if (output != null) {
                    output.close()
                }
            }
        }
        return path
    }
}
