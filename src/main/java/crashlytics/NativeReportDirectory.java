/*
 * Report source of type 2 backed by a directory. Its files are the directory's current listing and
 * its report id is the directory name. It has no custom headers, minidump file or identifier.
 * remove deletes every listed file, logging each one at debug level, and then deletes the
 * directory itself.
 */
package crashlytics;

import android.util.Log;

import java.io.File;
import java.util.Map;

public class NativeReportDirectory implements ReportSource {

    public final File directory; // the directory holding the native report files.

    public NativeReportDirectory(final File directory) {
        this.directory = directory;
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        return null;
    }

    @Override
    public int getReportType() {
        return 2;
    }

    @Override
    public File[] getFiles() {
        // listFiles gives null when the path is not a directory or cannot be read, and reflects
        // the contents at the moment of the call.
        return directory.listFiles();
    }

    @Override
    public File getMinidumpFile() {
        return null;
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public String getReportId() {
        return directory.getName();
    }

    @Override
    public void remove() {
        for (final File f : getFiles()) {
            String message = "Removing native report file at " + f.getPath();
            // The message is built even when it is not logged.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The boolean result of delete is not checked.
            f.delete();
        }

        String message = "Removing native report directory at " + directory;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // File.delete removes only an empty directory, which is why the files are deleted first.
        directory.delete();
    }
}
