package random.source;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Serializable source holding no state: nextBits and nextIntBound forward to the shared
 * DEFAULT_SOURCE, and readObject throws InvalidObjectException, so, as its message says, only a
 * proxy restores it.
 */
public final class SerializedBits extends BitSource implements Serializable {
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    @Override
    public final int nextBits(int bitCount) {
        return DEFAULT_SOURCE.nextBits(bitCount);
    }

    @Override
    public final int nextIntBound(int bound) {
        return DEFAULT_SOURCE.nextIntBound(bound);
    }

    @Override
    public final int nextInt2() {
        throw null;
    }
}
