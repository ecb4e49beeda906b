package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrovio.app.Ui.Activities.DecodeUtil;
import com.syrovio.app.Ui.Activities.ListAccessors;

/**
 * Metadata entry pairing an int code with a string value; it carries no wrapped format or bytes.
 */
public final class StreamTitleMetadata implements nd3 {
    private static final short[] shortValues = {1821, 1845, 1832, 1908, 1855, 1843, 1842, 1832, 1838, 1843, 1840, 1823, 1843,
            1848, 1849, 1889, 1300, 1357, 1354, 1364, 1285, 645};

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }


    @Override
    public final void a(e73 builder) {
    }


    public final String value;

    public StreamTitleMetadata(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public static String buildString(Object builder, Object value, Object suffix) {
        // When the guard value is not positive this returns null instead of the joined string.
        if (ListAccessors.guardValue() > 0) {
            return StringBuilders.l((StringBuilder) builder, (String) value, (String) suffix);
        }
        return null;
    }

    public static short[] getShortValues() {
        // Returns null unless the guard value is positive, so callers may receive null.
        if (DecodeUtil.guardValue() > 0) {
            return shortValues;
        }
        return null;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final mt1 getWrappedMetadataFormat() {
        return null;
    }


    @Override
    public final String toString() {
        // The text is built in three decoded pieces: a prefix before the code, a separator before
        // the value, and a closing suffix.
        StringBuilder builder = new StringBuilder(ShortStringDecoder.decode(getShortValues(), 0, 16, 1884));
        CodeAccess.append(builder, CodeAccess.getCode(this));
        WriteCalls.append(builder, ShortStringDecoder.decode(getShortValues(), 16, 5, 1336));
        return buildString(builder, ListAccessors.getValue(this), ListAccessors.decode(getShortValues(), 21, 1, 684));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value is written before the code; reading a parcel back must take them in that same
        // order.
        WriteCalls.writeString(parcel, ListAccessors.getValue(this));
        WriteCalls.writeInt(parcel, CodeAccess.getCode(this));
    }

    /**
     * Creates instances from a parcel; its read order has to match the write order used above.
     */
    public static final Parcelable.Creator<StreamTitleMetadata> CREATOR = new n5(3);
    public final int code;
}
