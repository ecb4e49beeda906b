/*
 * Provider that calls BannerAd.o on the held ad when mode is 0, and BannerAd.q for any other mode.
 */
package unnamed;

import com.zenvovel.ads.banner.BannerAd;

public final class BannerAdSupplier implements Provider {
    public final BannerAd ad;
    public final int mode;

    public BannerAdSupplier(BannerAd bannerAd, int i) {
        this.mode = i;
        this.ad = bannerAd;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return BannerAd.o(this.ad);
            default:
                return BannerAd.q(this.ad);
        }
    }
}
