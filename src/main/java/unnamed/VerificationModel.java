/*
 * Value object holding url, vendor and params strings, with equals, hashCode and toString all
 * built from these three fields.
 */
package unnamed;

public final class VerificationModel {
    public final String url;
    public final String vendor;

    public final String params;

    public VerificationModel(String url, String vendor, String params) {
        this.url = url;
        this.vendor = vendor;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationModel)) {
            return false;
        }
        VerificationModel verificationModel = (VerificationModel) obj;
        // Fields are compared one at a time through kj2.c, and the method returns false at the
        // first difference.
        if (!kj2.c(this.url, verificationModel.url)) {
            return false;
        }
        if (!kj2.c(this.vendor, verificationModel.vendor)) {
            return false;
        }
        if (!kj2.c(this.params, verificationModel.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the url hash by 31, combines it with vendor through eg0.f, then adds the
        // params hash. A null url or params throws NullPointerException here.
        return this.params.hashCode() + eg0.f(this.url.hashCode() * 31, 31, this.vendor);
    }

    @Override
    public final String toString() {
        return StringBuilders.l(yd4.u("VerificationModel(url=", this.url, ", vendor=", this.vendor, ", params="), this.params, ")");
    }
}
