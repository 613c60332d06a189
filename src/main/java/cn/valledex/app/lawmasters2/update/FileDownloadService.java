/*
 * Downloads one file per intent on the IntentService worker thread. It writes the body to the
 * given path while computing its MD5, and reports status in two ways: through one notification and
 * through local broadcasts. onHandleIntent checks the extras, doDownload runs the synchronous HTTP
 * call, and saveResponseBody streams and verifies the data. Each outcome ends in onDownloadSuccess
 * or onDownloadFailure. The notification builder made in onCreate is shared by every report, and
 * each one replaces its text.
 */
package cn.valledex.app.lawmasters2.update;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.valledex.app.lawmasters2.R;
import cn.valledex.app.lawmasters2.http.Http;
import cn.valledex.app.lawmasters2.util.IntentUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.io.FilesKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载的IntentService
 */
public class FileDownloadService extends IntentService {

    private static final String TAG = "FileDownloadService";

    /**
     * A single id is used, so progress, success and failure all replace the same notification.
     */
    private static final int NOTIFICATION_ID = 2000;

    /* Start 参数 */
    public static final String PARAMS_KEY_URL = "url";
    /**
     * These keys are read from the start intent extras and also used as extras in the outgoing
     * broadcasts.
     */
    public static final String PARAMS_KEY_PATH = "path";
    public static final String PARAMS_KEY_MD5 = "md5";
    public static final String PARAMS_KEY_PROGRESS = "progress";
    public static final String PARAMS_KEY_ERROR = "error";
    /* End */

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;

    private String channelId = "foreground_id";
    private CharSequence name = "foreground_name";


    public FileDownloadService() {
        super("FileDownloadService");
    }

    /**
     * On Android O and later, a channel must exist before notifications posted to channelId can
     * show. Low importance with vibration off keeps the frequent progress updates quiet.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, channelId);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    name, NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            mBuilder.setChannelId(channelId);
            if (mNotifyManager != null) mNotifyManager.createNotificationChannel(channel);
        }
        mBuilder.setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_logo)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);
    }

    /**
     * A missing intent, a different action, or an empty url or path all report failure with a null
     * path and the text "Fail". An IOException from the request is reported with its message.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (null != intent) {
            if ("cn.valledex.app.lawmasters2.ACTION_DOWNLOAD_FILE".equals(intent.getAction())) {
                String url = null;
                String path = null;
                String md5 = null;
                Bundle extras = intent.getExtras();
                if (null != extras) {
                    url = extras.getString(PARAMS_KEY_URL, null);
                    path = extras.getString(PARAMS_KEY_PATH, null);
                    md5 = extras.getString(PARAMS_KEY_MD5, null);
                }
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
                    onDownloadFailure(null, "Fail");
                    return;
                }
                try {
                    doDownload(path, url, md5);
                } catch (IOException e) {
                    onDownloadFailure(null, e.getLocalizedMessage());
                }
            } else {
                onDownloadFailure(null, "Fail");
            }
        } else {
            onDownloadFailure(null, "Fail");
        }
    }

    /**
     * execute() blocks, which is allowed here because onHandleIntent runs off the main thread. A
     * non-2xx response is reported with its HTTP status code as the error text.
     */
    private void doDownload(String path, String url, String md5) throws IOException {
        onDownloadStarted(path);
        // Asks for an uncompressed body, so the bytes read match the content length used for the
        // percentage.
        Request request = new Request.Builder().url(url)
                .addHeader("Accept-Encoding", "identity")
                .get().build();
        Response response = Http.getOkHttpClient().newCall(request).execute();
        if (response.isSuccessful()) {
            SaveResult saveResult = saveResponseBody(path, response.body(), md5);
            if (saveResult.isSuccess()) {
                onDownloadSuccess(path);
            } else {
                onDownloadFailure(path, saveResult.getError());
            }
        } else {
            // Only this branch closes the response here; on success the body stream is closed in
            // saveResponseBody's finally block.
            response.close();
            onDownloadFailure(path, response.code() + "");
        }
    }

    /**
     * Deletes any existing file first, then copies the body in 4 KB reads, writing and hashing
     * each chunk in the same pass. If verification succeeds it reports 100% and returns success.
     * Any exception leaves the partly written file and returns the generic error "File save
     * failed".
     */
    private SaveResult saveResponseBody(String path, ResponseBody body, String md5) {
        SaveResult saveResult = new SaveResult(false, null);
        File file = new File(path);
        if (file.exists() && file.isFile()) file.delete();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean digestMismatch = false;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            // OkHttp returns -1 here when the server sends no length.
            long totalContentLength = body.contentLength();
            int readContentLength;
            int writeContentLength = 0;
            int times = 0;
            double percent = 0;
            byte[] bytes = new byte[1024 * 4];

            onDownloadProgress(path, 0);

            // 每写入200次更新一次进度
            while ((readContentLength = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, readContentLength);
                digest.update(bytes, 0, readContentLength);
                writeContentLength += readContentLength;
                // Progress is reported on reads 0, 200, 400 and so on. With full 4 KB reads that
                // is about every 800 KB, so a 2 MB file (512 reads) reports at reads 0, 200 and
                // 400.
                if ((times % 200) == 0) {
                    percent = writeContentLength * 1D / totalContentLength * 100;
                    onDownloadProgress(path, (int) percent);
                }
                times++;
            }
            outputStream.flush();

            // Verification runs only when an MD5 was supplied; surrounding spaces are trimmed and
            // letter case is ignored. The early return still runs the finally block, which closes
            // the streams and then deletes the file because digestMismatch is set.
            if (!TextUtils.isEmpty(md5) && !md5.trim().equalsIgnoreCase(toHex(digest.digest()))) {
                digestMismatch = true;
                saveResult.setSuccess(false);
                saveResult.setError("File verification failed");
                return saveResult;
            }

            onDownloadProgress(path, 100);

            saveResult.setSuccess(true);
        } catch (NoSuchAlgorithmException e) {
            saveResult.setSuccess(false);
            saveResult.setError("File save failed");
        } catch (FileNotFoundException e) {
            saveResult.setSuccess(false);
            saveResult.setError("File save failed");
        } catch (IOException e) {
            saveResult.setSuccess(false);
            saveResult.setError("File save failed");
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only a checksum mismatch removes the file here.
            if (digestMismatch && file.exists() && file.isFile()) file.delete();
        }
        return saveResult;
    }

    /**
     * The & 0xff stops sign extension, so byte -1 becomes 255 and prints as "ff". A 16-byte MD5
     * gives 32 lowercase hex characters.
     */
    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Sends a broadcast only, with progress 0; the notification is first updated by the initial
     * onDownloadProgress call.
     */
    private void onDownloadStarted(String path) {
        Intent intent = new Intent("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_STARTED");
        intent.putExtra(PARAMS_KEY_PROGRESS, 0);
        intent.putExtra(PARAMS_KEY_PATH, path);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Shows the same percentage in the notification's determinate bar (out of 100) and in the
     * broadcast.
     */
    private void onDownloadProgress(String path, int progress) {
        mBuilder.setContentText("下载中 " + progress + "%");
        mBuilder.setProgress(100, progress, false);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

        Intent intent = new Intent("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_PROGRESS");
        intent.putExtra(PARAMS_KEY_PROGRESS, progress);
        intent.putExtra(PARAMS_KEY_PATH, path);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * For a file ending in .apk, it starts the install screen built by IntentUtils. Cancelling
     * right after notify removes the download notification, and the completion broadcast always
     * carries progress 100.
     */
    private void onDownloadSuccess(String path) {
        mBuilder.setContentText("下载完成");
        File file = new File(path);
        if ("apk".equalsIgnoreCase(FilesKt.getExtension(file))) {
            startActivity(IntentUtils.getInstallAppIntent(file, true));
        }
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
        mNotifyManager.cancel(NOTIFICATION_ID);

        Intent intent = new Intent("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_COMPLETE");
        intent.putExtra(PARAMS_KEY_PROGRESS, 100);
        intent.putExtra(PARAMS_KEY_PATH, path);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Leaves the notification in place with the error text appended. The path is null when failure
     * happens before a download starts.
     */
    private void onDownloadFailure(String path, String error) {
        mBuilder.setContentText("下载失败" + error);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

        Intent intent = new Intent("cn.valledex.app.lawmasters2.DOWNLOAD_FILE_FAILURE");
        intent.putExtra(PARAMS_KEY_PROGRESS, 0);
        intent.putExtra(PARAMS_KEY_PATH, path);
        intent.putExtra(PARAMS_KEY_ERROR, error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Holds the outcome of saveResponseBody; error is only set when success is false.
     */
    private static class SaveResult {
        private boolean success;
        private String error;

        SaveResult(boolean success, String error) {
            this.success = success;
            this.error = error;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }
}
