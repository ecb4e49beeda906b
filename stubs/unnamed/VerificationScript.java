// Stand-in for the Open Measurement SDK's verification script resource (the OM SDK is not
// served): a script a native ad session loads to verify the ad (OmidSession variant 6).
package unnamed;

import java.net.URL;

public final class VerificationScript {

    public final String vendorKey;
    public final URL resourceUrl;
    public final String verificationParameters;

    public VerificationScript(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }
}
