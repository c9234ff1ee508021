/*
 * Converts a byte count into text in B, KB, MB or GB, using 1024-based steps and two decimal
 * places.
 */
package cn.norvator.photo;

import java.text.DecimalFormat;

public class FileSizeUtil {

    private static DecimalFormat df = new DecimalFormat("#.00");

    public static String formatFileSize(long fileSize) {
        String formatFileSize;
        // Zero is handled separately, because "#.00" would render it as ".00".
        if (fileSize == 0) {
            formatFileSize = "0B";
        } else if (fileSize < 1024) {
            formatFileSize = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            // For example, 1536 bytes gives 1536 / 1024 = 1.5, which formats as "1.50KB".
            formatFileSize = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            formatFileSize = df.format((double) fileSize / 1048576) + "MB";
        } else {
            formatFileSize = df.format((double) fileSize / 1073741824) + "GB";
        }

        return formatFileSize;
    }

}
