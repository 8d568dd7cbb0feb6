/*
 * Defines size units as BigInteger, each 1024 times the one before, and a helper that closes a
 * resource without throwing IOException.
 */
package app.utils;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.util.regex.Pattern;

public abstract class IoUtils {
    public static final BigInteger KB = BigInteger.valueOf(1024L);
    public static final BigInteger MB = KB.multiply(KB);
    /**
     * Example: GB = 1024 × MB = 1024 × 1048576 = 1073741824.
     */
    public static final BigInteger GB = KB.multiply(MB);
    public static final BigInteger TB = KB.multiply(GB);
    public static final BigInteger PB = KB.multiply(TB);

    static {
        KB.multiply(PB);
        Pattern.compile("[\\w%+,./=_-]+");
    }

    /**
     * A null argument is ignored. An IOException from close is printed and swallowed, while
     * unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
