package unnamed;

public final class ZeroFloatEquality {
    @Override
    public final boolean equals(Object other) {
        // Identical references are equal; any other instance of this exact class is equal too.
        if (this != other) {
            if (other != null && ZeroFloatEquality.class == other.getClass()) {
                ZeroFloatEquality o = (ZeroFloatEquality) other;
                // The only compared value is the constant 0.0F, so instances of this class are always equal.
                if (Float.compare(0.0F, 0.0F) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with all instances being equal. floatToIntBits(0.0F) is 0, so
        // the result is 16337.
        return 16337 + Float.floatToIntBits(0.0F);
    }
}
