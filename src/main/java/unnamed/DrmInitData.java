package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelableCreators(15);

    
    public int cachedHashCode;
    public final int schemaDataCount;
    public final String schemeType;
    public final DrmSchemeData[] schemaDatas;

    public DrmInitData(String schemeType, ArrayList arrayList) {
        this(schemeType, false, (DrmSchemeData[]) arrayList.toArray(new DrmSchemeData[0]));
    }

    public final DrmInitData withSchemeType(String str) {
        if (Objects.equals(schemeType, str)) {
            return this;
        }
        return new DrmInitData(str, false, schemaDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        DrmSchemeData d = (DrmSchemeData) obj;
        DrmSchemeData d2 = (DrmSchemeData) obj2;
        UUID id = MediaConstants.NIL_UUID;
        
        // entries carrying NIL_UUID sort after all others
        if (id.equals(d.uuid)) {
            return id.equals(d2.uuid) ? 0 : 1;
        }
        return d.uuid.compareTo(d2.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DrmInitData.class == obj.getClass()) {
            DrmInitData drmInitData = (DrmInitData) obj;
            if (Objects.equals(schemeType, drmInitData.schemeType) && Arrays.equals(schemaDatas, drmInitData.schemaDatas)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (cachedHashCode == 0) {
            String str = schemeType;
            cachedHashCode = ((str == null ? 0 : str.hashCode()) * 31) + Arrays.hashCode(schemaDatas);
        }
        return cachedHashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(schemeType);
        parcel.writeTypedArray(schemaDatas, 0);
    }

    public DrmInitData(String str, boolean mutable, DrmSchemeData... schemeDataArray) {
        schemeType = str;
        if (mutable) {
            schemeDataArray = (DrmSchemeData[]) schemeDataArray.clone();
        }
        schemaDatas = schemeDataArray;
        schemaDataCount = schemeDataArray.length;
        Arrays.sort(schemeDataArray, this);
    }

    public DrmInitData(Parcel parcel) {
        schemeType = parcel.readString();
        DrmSchemeData[] schemaDatas = parcel.createTypedArray(DrmSchemeData.CREATOR);
        // reading the field makes sure Defaults2 is initialised
        int i = Defaults2.SDK_INT;
        this.schemaDatas = schemaDatas;
        schemaDataCount = schemaDatas.length;
    }
}
