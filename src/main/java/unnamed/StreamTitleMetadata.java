/*
 * A media3 metadata entry holding an int code and a String value, and parcelable so it can be
 * passed through a Parcel. The Parcel format writes value and then code, and CREATOR reads them
 * back in that same order. toString joins decoded slices of the shortValues table around the code
 * and the value. The entry wraps no raw bytes or Format and adds nothing to a MediaMetadata
 * builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import com.syrovio.app.Ui.Activities.DecodeUtil;
import com.syrovio.app.Ui.Activities.ListAccessors;

public final class StreamTitleMetadata implements Metadata.Entry, Parcelable {
    /**
     * Encoded text table that toString reads in three slices: 16 entries from index 0, 5 from
     * index 16, and 1 at index 21.
     */
    private static final short[] shortValues = {1821, 1845, 1832, 1908, 1855, 1843, 1842, 1832, 1838, 1843, 1840, 1823, 1843,
            1848, 1849, 1889, 1300, 1357, 1354, 1364, 1285, 645};

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }


    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }


    public final String value;

    public StreamTitleMetadata(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Returns null instead of a string when ListAccessors.seed() is not positive; otherwise it
     * joins value and suffix onto the builder.
     */
    public static String buildString(Object builder, Object value, Object suffix) {
        if (ListAccessors.seed() > 0) {
            return StringBuilders.join((StringBuilder) builder, (String) value, (String) suffix);
        }
        return null;
    }

    /**
     * Gives callers the table only while DecodeUtil.hashSeed() is positive, and null otherwise.
     */
    public static short[] getShortValues() {
        if (DecodeUtil.hashSeed() > 0) {
            return shortValues;
        }
        return null;
    }


    @Override
    public final int describeContents() {
        // Nothing written to the Parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }


    @Override
    public final String toString() {
        // The slices follow one another in the table: 0 to 15 here, 16 to 20 next, and then entry
        // 21 for the suffix.
        StringBuilder builder = new StringBuilder(ShortStringDecoder.decode(getShortValues(), 0, 16, 1884));
        CodeAccess.append(builder, CodeAccess.getCode(this));
        WriteCalls.append(builder, ShortStringDecoder.decode(getShortValues(), 16, 5, 1336));
        return buildString(builder, ListAccessors.metadataValue(this), ListAccessors.decodeRange(getShortValues(), 21, 1, 684));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Value goes first and code second; createFromParcel depends on this order.
        WriteCalls.writeString(parcel, ListAccessors.metadataValue(this));
        WriteCalls.writeInt(parcel, CodeAccess.getCode(this));
    }

    public static final Parcelable.Creator<StreamTitleMetadata> CREATOR = new Parcelable.Creator<StreamTitleMetadata>() {
        @Override
        public StreamTitleMetadata createFromParcel(Parcel parcel) {
            // Parcel reads are sequential, so the string must be read before readInt even though
            // the constructor takes code first.
            String value = parcel.readString();
            return new StreamTitleMetadata(parcel.readInt(), value);
        }

        @Override
        public StreamTitleMetadata[] newArray(int size) {
            return new StreamTitleMetadata[size];
        }
    };
    public final int code;
}
