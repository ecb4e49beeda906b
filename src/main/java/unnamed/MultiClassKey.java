package unnamed;

import java.util.Objects;

public final class MultiClassKey {
    public Class firstClass;
    public Class secondClass;
    public Class thirdClass;

    public MultiClassKey(Class first, Class second, Class third) {
        super();
        this.firstClass = first;
        this.secondClass = second;
        this.thirdClass = third;
    }

    public MultiClassKey() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(this == other) {
            return true;
        }

        if(other != null && MultiClassKey.class == other.getClass()) {
            MultiClassKey key = (MultiClassKey)other;
            if(!this.firstClass.equals(key.firstClass)) {
                result = false;
            }
            else if(!this.secondClass.equals(key.secondClass)) {
                result = false;
            }
            else if(!Objects.equals(this.thirdClass, key.thirdClass)) {
                result = false;
            }
            else {
                result = true;
            }

            return result;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = (this.firstClass.hashCode() * 31 + this.secondClass.hashCode()) * 31;
        Class third = this.thirdClass;
        int thirdHash = third != null ? third.hashCode() : 0;
        return hash + thirdHash;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + '}';
    }
}
