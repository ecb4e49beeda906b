/*
 * Combines ScopeOwner and Lifecycled, and adds getters for a scope and a handle.
 */
package unnamed;

public interface ChannelHolder extends ScopeOwner, Lifecycled {
    ReflectType getScope();

    Handle getHandle();
}
