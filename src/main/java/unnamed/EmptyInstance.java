/*
 * Provides one shared EmptyInstance in INSTANCE, adding no members to InstanceBase.
 */
package unnamed;

public final class EmptyInstance extends InstanceBase {
    public static final EmptyInstance INSTANCE = new EmptyInstance();
}
