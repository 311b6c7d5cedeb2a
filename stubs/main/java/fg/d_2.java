package fg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Stand-in for a class the app's build merged from two libraries: Play Core's review manager (o its
 * review service, p the main-thread handler) and Firebase Installations' CrossProcessLock (h
 * acquires a lock file in the app's files folder, s releases it).
 */
public class d_2 {
    public final Object o;
    public final Handler p;
    private final FileChannel channel;
    private final FileLock lock;

    public d_2(Object reviewService) {
        this.o = reviewService;
        this.p = new Handler(Looper.getMainLooper());
        this.channel = null;
        this.lock = null;
    }

    private d_2(FileChannel channel, FileLock lock) {
        this.o = null;
        this.p = null;
        this.channel = channel;
        this.lock = lock;
    }

    /** Waits for the named lock file; null when it can't be had. */
    public static d_2 h(Context context, String name) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new d_2(channel, channel.lock());
        } catch (IOException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                    // the lock was not had; nothing else to release
                }
            }
            return null;
        }
    }

    /** Releases the lock file. */
    public void s() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
