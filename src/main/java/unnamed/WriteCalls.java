package unnamed;

import android.os.Parcel;

// Outlined calls of StreamTitleMetadata.
public final class WriteCalls {

    private WriteCalls() {
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /**
     * A parcel is read back in the order it was written, so writes must keep the reader's order.
     */
    public static void writeString(Parcel parcel, String text) {
        parcel.writeString(text);
    }

    public static void writeInt(Parcel parcel, int value) {
        parcel.writeInt(value);
    }
}
