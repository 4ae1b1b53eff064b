package random.source;

import platform.PlatformRandomBits;
import runtime.RuntimeInfo;

/**
 * Base for random sources; DEFAULT_SOURCE is a shared RandomBits chosen once at class load, and
 * subclasses supply nextBits and nextIntBound.
 */
public abstract class BitSource {
    public static final RandomBits DEFAULT_SOURCE;

    // Chooses the implementation from the known runtime version.
    static {
        Integer version = RuntimeInfo.version;
        boolean useCompat = false;
        // A null version selects PlatformRandomBits.
        if (version != null && version.intValue() < 34) {
            useCompat = true;
        }
        DEFAULT_SOURCE = useCompat ? new CompatRandomBits() : new PlatformRandomBits();
    }

    public BitSource() {
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextIntBound(int bound);

    /**
     * numberOfLeadingZeros(64) is 25, so this requests 6 bits, a value from 0 to 63.
     */
    public int nextInt2() {
        return nextBits(31 - Integer.numberOfLeadingZeros(64));
    }

    public BitSource(int unused) {
    }
}
