package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(29);
    public final boolean checked;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    public CheckedSavedState(Parcelable superState, boolean checked) {
        super(superState);
        this.checked = checked;
    }

    public CheckedSavedState(Parcel in) {
        super(in);
        this.checked = in.readByte() != 0;
    }
}
