package unnamed;

import com.zenvovel.ads.AdResult;

public final class AdResultSupplier implements ValueFactory {
    public final int implementation;
    public final AdResult adResult;

    public AdResultSupplier(AdResult adResult, int implementation) {
        this.implementation = implementation;
        this.adResult = adResult;
    }

    @Override
    public final Object invoke() {
        switch (this.implementation) {
            case 0:
                return com.zenvovel.ads.a.d(this.adResult);
            default:
                return com.zenvovel.ads.a.e(this.adResult);
        }
    }
}
