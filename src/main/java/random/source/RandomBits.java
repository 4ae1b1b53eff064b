package random.source;

import java.util.Random;

public abstract class RandomBits extends BitSource {
    public abstract Random getRandom();

    // Takes the top bitCount bits of a random int; yields 0 when bitCount is 0.
    @Override
    public final int nextBits(int bitCount) {
        // Java masks a shift of 32 to 0, so the mask is what turns bitCount 0 into 0.
        return ((-bitCount) >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextIntBound(int bound) {
        // Random.nextInt throws IllegalArgumentException when bound is not positive.
        return getRandom().nextInt(bound);
    }

    public RandomBits() {
        super(0);
    }
}
