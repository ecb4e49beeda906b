/*
 * Value object for three strings, with equality, hashing and text form over all of them. Only
 * mediationName is checked for null, so libraryVersion and adapterVersion may be absent.
 */
package unnamed;

public final class MediationBodyFields {
    public final String adapterVersion;
    public final String libraryVersion;
    public final String mediationName;

    public MediationBodyFields(String mediationName, String libraryVersion, String adapterVersion) {
        Intrinsics.checkNotNullParameter(mediationName, "mediationName");
        this.mediationName = mediationName;
        this.libraryVersion = libraryVersion;
        this.adapterVersion = adapterVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediationBodyFields)) {
            return false;
        }
        MediationBodyFields other2 = (MediationBodyFields) other;
        if (!Intrinsics.areEqual(this.mediationName, other2.mediationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.libraryVersion, other2.libraryVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adapterVersion, other2.adapterVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // adapterVersion may be null, as the constructor accepts null, so it hashes to 0 then.
        return (this.adapterVersion == null ? 0 : this.adapterVersion.hashCode()) + Strings.hashCombine(this.mediationName.hashCode() * 31, 31, this.libraryVersion);
    }

    @Override
    public final String toString() {
        // Assembled from literal labels and the three values in declaration order, closed with
        // ")".
        return StringBuilders.finish(StringJoiner2.join("MediationBodyFields(mediationName=", this.mediationName, ", libraryVersion=", this.libraryVersion, ", adapterVersion="), this.adapterVersion, ")");
    }
}
