/*
 * Report source of type 1 made of one crash file. The same file serves as the only entry of
 * getFiles and as the minidump. Its identifier is the file name and its report id is that name
 * without the last extension. Custom headers are copied at construction and handed out read-only.
 * remove deletes just that file, logging at debug level.
 */
package crashlytics;

import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SingleCrashReport implements ReportSource {

    public final File reportFile; // the report file
    public final File[] reportFiles; // the report file as a one-element array
    public final Map<String, String> customHeaders;

    public SingleCrashReport(final File reportFile, final Map<String, String> customHeaders) {
        this.reportFile = reportFile;
        // Built once, so getFiles returns the same array every time.
        this.reportFiles = new File[] {reportFile};
        // The copy keeps later changes to the caller's map out of this report. A null map throws
        // NullPointerException.
        this.customHeaders = new HashMap<>(customHeaders);
    }

    @Override
    public Map<String, String> getCustomHeaders() {
        // Callers get a read-only view, so the stored headers cannot be changed through it.
        return Collections.unmodifiableMap(customHeaders);
    }

    @Override
    public int getReportType() {
        return 1;
    }

    @Override
    public File[] getFiles() {
        return reportFiles;
    }

    @Override
    public File getMinidumpFile() {
        return reportFile;
    }

    @Override
    public String getIdentifier() {
        return reportFile.getName();
    }


    @Override
    public String getReportId() {
        final String fileName = getIdentifier();
        // Cuts at the last dot, so "a1b2.crash.dmp" gives "a1b2.crash". A name with no dot makes
        // lastIndexOf return -1, and substring(0, -1) throws StringIndexOutOfBoundsException.
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    @Override
    public void remove() {
        String message = "Removing report at " + reportFile.getPath();
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        reportFile.delete();
    }
}
