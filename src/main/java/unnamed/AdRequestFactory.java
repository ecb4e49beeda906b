package unnamed;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public CodecsBuilder adConfig;

    public final AdRequest buildRequest(String query) {
        if (query.isEmpty()) {
            return createBuilder().build();
        } else {
            return createBuilder().setAdString(query).build();
        }
    }

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder()
                .setRequestAgent(adConfig.delimiter)
                .addNetworkExtrasBundle(AdMobAdapter.class, BundleFactory.pairOf("query_info_type", "requester_type_5"));
    }
}
