package util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Hash helpers, and the ads SDK's request configuration call.
 */
public final class HashUtils {

    /**
     * One step of a 31-based hashCode: adds the value's hash (0 for null) and multiplies.
     */
    public static int combine(Object value, int acc, int multiplier) {
        // With value hash 5, acc 0 and multiplier 31 the result is 155. int overflow wraps, which
        // hashCode allows.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /**
     * Lowercase hex SHA-256 of the file's content; null for a null path or any read error.
     */
    public static String hashFile(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Read in 8 KB chunks, so a large file is never loaded whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two digits per byte, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing file and a read error both give null, so callers cannot tell them apart.
            return null;
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        MobileAds.setRequestConfiguration(configuration);
    }
}
