package zyc;

/**
 * One run of a junk scan; its result grows while the scan runs.
 */
public class ScanSession {

    /**
     * Filled by ScanManager's worker while listeners may read it.
     */
    private final Result result = new Result();

    public Result getResult() {
        return result;
    }

    public static class Result {

        private long totalSize;

        /**
         * Package-private, so only classes in this package add to the total.
         */
        void add(ScanItem item) {
            totalSize += item.getSize();
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
