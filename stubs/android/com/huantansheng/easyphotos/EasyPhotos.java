// Stand-in for EasyPhotos, which no registry serves. There is no album screen here: it picks the files
// given to it. The start and tests queue files with pickFiles; start() hands over up to setCount of them.
package com.huantansheng.easyphotos;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {
    private static final List<File> queue = new ArrayList<>();
    private int count = 1;

    public static synchronized void pickFiles(List<File> files) {
        queue.addAll(files);
    }

    /** Forgets the files not picked yet (a new device, for the next test). */
    public static synchronized void forgetFiles() {
        queue.clear();
    }

    public static EasyPhotos createAlbum(FragmentActivity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos();
    }

    public EasyPhotos setPuzzleMenu(boolean show) {
        return this;
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        synchronized (EasyPhotos.class) {
            while (photos.size() < count && !queue.isEmpty()) {
                File f = queue.remove(0);
                photos.add(new Photo(f.getAbsolutePath(), Uri.fromFile(f)));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
        });
    }
}
