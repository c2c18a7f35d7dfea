package zyc;

import java.util.Locale;

public class FileSizeUtils {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    /**
     * Formats a byte count with two decimals and its unit right after the number: B, KB, MB or GB.
     */
    public static String formatSize(long size) {
        // Below 1 KB the raw count shows, such as "1023B"; negative counts land here too.
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        int unit = 0;
        // GB is the last unit, so larger sizes stay in GB. 5 TB shows as "5120.00GB", and 1536
        // bytes as "1.50KB".
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ENGLISH, "%.2f%s", value, UNITS[unit]);
    }
}
