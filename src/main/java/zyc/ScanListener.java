package zyc;

/**
 * Hears a junk scan; ScanManager calls it on the main thread.
 */
public interface ScanListener {

    /**
     * Gets the running total of bytes found, this item included.
     */
    void onItemScanned(ScanItem item, long totalScanned);

    void onScanStart();

    void onScanProgress(String scanPath, int progress, long totalScanned);

    void onScanFinish();

    void onScanStop();
}
