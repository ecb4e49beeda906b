// Stand-in for the Open Measurement SDK's ad session context type (the OM SDK is not served):
// what kind of content an ad session measures (OmidSession variant 6).
package unnamed;

public enum ContextType {
    HTML,
    NATIVE,
    JAVASCRIPT
}
