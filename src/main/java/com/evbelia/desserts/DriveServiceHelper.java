package com.evbelia.desserts;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the Drive calls of DriveTestActivity on one background thread, in the order they are made.
 * The activity queries the list right after each change, so the query sees the change done.
 */
public class DriveServiceHelper {
    private static final String TAG = DriveServiceHelper.class.getSimpleName();

    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;
    private DriveTestActivity activity = null;

    public DriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    public void setActivityPointer(DriveTestActivity activity) {
        this.activity = activity;
    }

    /**
     * Lists the files with their id and name. An empty query adds no filter.
     */
    public Task<FileList> queryFiles(String query) {
        return call("queryFiles", () -> {
            Drive.Files.List request = mDriveService.files().list().setFields("files(id,name)");
            if (!query.equals("")) {
                request.setQ(query);
            }
            return request.execute();
        });
    }

    /**
     * Uploads the local file as a new Drive file in one multipart request and gives its id.
     */
    public Task<String> uploadMultipart(String name, String localPath, String mimeType) {
        return call("uploadMultipart", () -> {
            File metadata = new File().setName(name).setMimeType(mimeType);
            Drive.Files.Create request = mDriveService.files().create(metadata, new FileContent(mimeType, new java.io.File(localPath)));
            // The client uploads media resumably unless told to send it all at once.
            request.getMediaHttpUploader().setDirectUploadEnabled(true);
            return request.setFields("id").execute().getId();
        });
    }

    /**
     * Downloads the file's content to the local path, then has the activity restore from it.
     */
    public Task<Void> downloadFile(String fileId, String localPath) {
        return call("downloadFile", () -> {
            try (OutputStream os = new FileOutputStream(localPath)) {
                mDriveService.files().get(fileId).executeMediaAndDownloadTo(os);
            }
            if (activity != null) {
                activity.runOnUiThread(() -> activity.dbRestore());
            }
            return null;
        });
    }

    public Task<Void> deleteFile(String fileId) {
        return call("deleteFile", () -> mDriveService.files().delete(fileId).execute());
    }

    /**
     * Gives the file's name and its content as text.
     */
    public Task<Pair<String, String>> readFile(String fileId) {
        return call("readFile", () -> {
            String name = mDriveService.files().get(fileId).execute().getName();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            mDriveService.files().get(fileId).executeMediaAndDownloadTo(content);
            return Pair.create(name, content.toString("UTF-8"));
        });
    }

    // Runs the work after the earlier ones, then hides the activity's progress on the UI thread.
    private <T> Task<T> call(String sCtWork, Callable<T> work) {
        return Tasks.call(mExecutor, () -> {
            Log.i(TAG, ">" + sCtWork);
            try {
                return work.call();
            } catch (Exception e) {
                Log.i(TAG, ">" + sCtWork + " : error : " + e.toString());
                throw e;
            } finally {
                if (activity != null) {
                    activity.runOnUiThread(() -> activity.hiddenProgressDialog());
                }
            }
        });
    }
}
