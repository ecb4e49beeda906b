/*
 * Throws an exception built from the provider's error only when condition is false, so the
 * provider is invoked only on failure.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public abstract class Preconditions3 {
    public static void requireOrThrow(com.ironsource.mg target, boolean condition, Provider provider) {
        if (!condition) {
            throw new com.ironsource.pe((IronSourceError) provider.invoke());
        }
    }
}
