package zyc;

/**
 * One junk file that a scan found.
 */
public class ScanItem {

    /**
     * The file's length in bytes when it was scanned.
     */
    private final long size;

    public ScanItem(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
