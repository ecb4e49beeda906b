/*
 * Event payload holding an auction id and an optional mediation session, with an impression-id
 * list that is always the shared empty one. toMap merges three error keys set to empty strings
 * with the defaults computed for this payload. equals compares all three fields, while hashCode
 * folds in only the auction id and mediation.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImpressionEventPayload extends EventPayloadBase implements MediationAware {
    public final String auctionId;
    public final EmptyIdList impressionIds;
    public final Session mediation;

    public ImpressionEventPayload(String auctionId, Session mediation) {
        super(9);
        this.auctionId = auctionId;
        // Always the shared empty list, so this field never tells two payloads apart.
        this.impressionIds = EmptyIdList.INSTANCE;
        this.mediation = mediation;
    }

    @Override
    public final Session getMediation() {
        return mediation;
    }

    @Override
    public final LinkedHashMap toMap() {
        // These error keys are always present with empty values, whatever the payload holds.
        Pair errorPair = new Pair("CB_ERROR", (Object) "");
        Pair errorCodePair = new Pair("CB_ERROR_CODE", (Object) "");
        Pair errorConstantPair = new Pair("CB_ERROR_CONSTANT", (Object) "");

        Map errorFields = MapUtils.mapOf(errorPair, errorCodePair, errorConstantPair);
        Map defaultFields = DefaultsProvider.defaults(this);

        return MapUtils.plus(errorFields, defaultFields);
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }

        if (!(p0 instanceof ImpressionEventPayload)) {
            return false;
        }

        ImpressionEventPayload impressionEventPayload = (ImpressionEventPayload) p0;

        return Intrinsics.c(this.auctionId, impressionEventPayload.auctionId)
                && Intrinsics.c(this.impressionIds, impressionEventPayload.impressionIds)
                && Intrinsics.c(this.mediation, impressionEventPayload.mediation);
    }

    @Override
    public final int hashCode() {
        // auctionId must be non-null here, or this throws NullPointerException. A constant 1 is
        // added and the sum is multiplied by 28629151, which is 31 to the fifth power. With
        // mediation null, the result is (1 + 31 * h) * 28629151 in int arithmetic, wrapping on
        // overflow.
        int auctionHash = this.auctionId.hashCode() * 31;
        Session mediation = this.mediation;
        return (1 + auctionHash) * 28629151 + (mediation == null ? 0 : mediation.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder impressionIds = new StringBuilder("ImpressionEventPayload(auctionId=");
        impressionIds.append(this.auctionId);
        impressionIds.append(", impressionIds=");
        impressionIds.append(this.impressionIds);
        // The error fields are printed as the literal text null, not taken from the map.
        impressionIds.append(", errorString=null, errorCode=null, errorConstant=null, errorCauseDescription=null, mediation=");
        impressionIds.append(this.mediation);
        impressionIds.append(")");

        return impressionIds.toString();
    }
}
