/*
 * Parcelable value for an MLLT tagged frame, holding three reference spacings (MPEG frames, bytes,
 * milliseconds) and two int arrays of deviation bit counts. writeToParcel and the Parcel
 * constructor use one fixed order: three ints, then two int arrays. CREATOR is an IndexedCreator
 * set up in the static block. equals and hashCode compare the arrays by content rather than by
 * identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends TaggedFrame {
    public static final Parcelable.Creator<MpegLocationLookupTableFrame> CREATOR;
    public final int mpegFramesBetweenReference;
    public final int bytesBetweenReference;
    public final int millisecondsBetweenReference;
    public final int[] bitsForBytesDeviation;
    public final int[] bitsForMillisecondsDeviation;

    /**
     * The byte and millisecond distance parameters fill the bytesBetweenReference and
     * millisecondsBetweenReference fields, and the deviation arrays fill the bitsFor fields. The
     * arrays are stored as given, without copying.
     */
    public MpegLocationLookupTableFrame(int mpegFramesBetweenReference, int referenceByteDistance, int referenceMillisecondDistance, int[] referenceByteDeviations, int[] referenceTimeDeviations) {
        super("MLLT");
        this.mpegFramesBetweenReference = mpegFramesBetweenReference;
        this.bytesBetweenReference = referenceByteDistance;
        this.millisecondsBetweenReference = referenceMillisecondDistance;
        this.bitsForBytesDeviation = referenceByteDeviations;
        this.bitsForMillisecondsDeviation = referenceTimeDeviations;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (MpegLocationLookupTableFrame.class != obj.getClass()) {
            return false;
        } else {
            MpegLocationLookupTableFrame frame = (MpegLocationLookupTableFrame)obj;
            // Arrays.equals compares contents, so two frames holding equal but distinct arrays are
            // equal.
            return this.mpegFramesBetweenReference == frame.mpegFramesBetweenReference && this.bytesBetweenReference == frame.bytesBetweenReference && this.millisecondsBetweenReference == frame.millisecondsBetweenReference && Arrays.equals(this.bitsForBytesDeviation, frame.bitsForBytesDeviation) && Arrays.equals(this.bitsForMillisecondsDeviation, frame.bitsForMillisecondsDeviation);
        }
    }

    public int hashCode() {
        return ((((527 + this.mpegFramesBetweenReference) * 31 + this.bytesBetweenReference) * 31 + this.millisecondsBetweenReference) * 31 + Arrays.hashCode(this.bitsForBytesDeviation)) * 31 + Arrays.hashCode(this.bitsForMillisecondsDeviation);
    }

    /**
     * This order must match the Parcel constructor exactly, or values would be read into the wrong
     * fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mpegFramesBetweenReference);
        dest.writeInt(this.bytesBetweenReference);
        dest.writeInt(this.millisecondsBetweenReference);
        dest.writeIntArray(this.bitsForBytesDeviation);
        dest.writeIntArray(this.bitsForMillisecondsDeviation);
    }

    public MpegLocationLookupTableFrame(Parcel in) {
        super("MLLT");
        this.mpegFramesBetweenReference = in.readInt();
        this.bytesBetweenReference = in.readInt();
        this.millisecondsBetweenReference = in.readInt();
        // createIntArray reads back the length-prefixed arrays that writeIntArray wrote.
        this.bitsForBytesDeviation = in.createIntArray();
        this.bitsForMillisecondsDeviation = in.createIntArray();
    }

    static {
        CREATOR = new IndexedCreator(6);
    }
}
