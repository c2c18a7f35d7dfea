package zyc;

import android.content.Context;
import android.os.Environment;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Scans for junk in the background: the files inside folders named "cache" and files ending ".tmp"
 * or ".log", under shared storage and the app's cache dirs. The listener hears of it on the main
 * thread.
 */
public class ScanManager {

    private static final ScanManager instance = new ScanManager();

    public static ScanManager getInstance() {
        return instance;
    }

    /**
     * Every call walks the storage anew and reports each item, whatever the two flags ask.
     */
    public ScanSession startScan(final ScanListener listener, boolean reportProgress, boolean forceRefresh) {
        final ScanSession session = new ScanSession();
        // The application context, so the worker holds no screen; it is null if read before the
        // application starts.
        final Context context = BoostApplication.getContext();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A zero delay still queues on the main thread, so calls arrive in posting order:
                // start, each item, then finish.
                TaskExecutor.postDelayed(listener::onScanStart, 0);
                Set<File> visited = new HashSet<>();
                // The external cache dir lies under shared storage, so when the first walk reaches
                // it the visited set skips it later. getExternalCacheDir gives null when storage
                // is not mounted, and scan returns on null.
                for (File root : new File[]{Environment.getExternalStorageDirectory(), context.getCacheDir(), context.getExternalCacheDir()}) {
                    scan(root, false, visited, session, listener);
                }
                TaskExecutor.postDelayed(listener::onScanFinish, 0);
            }
        });
        return session;
    }

    private void scan(File dir, boolean inCache, Set<File> visited, ScanSession session, final ScanListener listener) {
        // Keyed by absolute path, so a folder reached again through an overlapping root is walked
        // once.
        if (dir == null || !visited.add(dir.getAbsoluteFile())) {
            return;
        }
        // The name must be exactly "cache", case included. Once inside one, every file in its
        // subtree counts.
        inCache = inCache || "cache".equals(dir.getName());
        File[] files = dir.listFiles();
        // null when the path is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, inCache, visited, session, listener);
            } else if (inCache || file.getName().endsWith(".tmp") || file.getName().endsWith(".log")) {
                final ScanItem item = new ScanItem(file.length());
                session.getResult().add(item);
                // The total is read on the worker right after the add. Items of 10 and 30 bytes
                // report totals 10 and then 40.
                final long total = session.getResult().getTotalSize();
                TaskExecutor.postDelayed(() -> listener.onItemScanned(item, total), 0);
            }
        }
    }
}
