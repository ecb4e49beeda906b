/*
 * Binder interface whose DESCRIPTOR is its dotted name, made from dollar separators.
 */
package unnamed;

import android.os.IInterface;

public interface EngagementSignalsCallback
extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

}
