package zyc;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ScanManager getInstance() {
        return instance;
    }

    /**
     * Every call walks the storage anew; forceRefresh has no older result to skip. With
     * reportProgress the listener also hears after each scanned root.
     */
    public ScanSession startScan(final ScanListener listener, final boolean reportProgress, boolean forceRefresh) {
        final ScanSession session = new ScanSession();
        final Context context = BoostApplication.getContext();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(listener::onScanStart);
                File[] roots = {Environment.getExternalStorageDirectory(), context.getCacheDir(), context.getExternalCacheDir()};
                Set<File> visited = new HashSet<>();
                for (int i = 0; i < roots.length; i++) {
                    scan(roots[i], false, visited, session, listener);
                    if (reportProgress) {
                        final String path = String.valueOf(roots[i]);
                        final int progress = (i + 1) * 100 / roots.length;
                        final long total = session.getResult().getTotalSize();
                        mainHandler.post(() -> listener.onScanProgress(path, progress, total));
                    }
                }
                mainHandler.post(listener::onScanFinish);
            }
        });
        return session;
    }

    private void scan(File dir, boolean inCache, Set<File> visited, ScanSession session, final ScanListener listener) {
        if (dir == null || !visited.add(dir.getAbsoluteFile())) {
            return;
        }
        inCache = inCache || "cache".equals(dir.getName());
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, inCache, visited, session, listener);
            } else if (inCache || file.getName().endsWith(".tmp") || file.getName().endsWith(".log")) {
                final ScanItem item = new ScanItem(file.length());
                session.getResult().add(item);
                final long total = session.getResult().getTotalSize();
                mainHandler.post(() -> listener.onItemScanned(item, total));
            }
        }
    }
}
