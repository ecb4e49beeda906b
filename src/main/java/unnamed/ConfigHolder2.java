/*
 * Wraps a Settings2 taken from a ValueHolder and exposes a shared DEFAULT built from
 * Settings2.of(2, 1, 5). Equality depends only on that Settings2.
 */
package unnamed;

import j$.util.Objects;

public final class ConfigHolder2 {
    public static final ConfigHolder2 DEFAULT;
    public final Settings2 params;

    static {
        ValueHolder holder = new ValueHolder(17);
        holder.value = Settings2.of(2, 1, 5);
        DEFAULT = new ConfigHolder2(holder);
    }

    /**
     * The holder's value must be a Settings2, or the cast throws a ClassCastException.
     */
    public ConfigHolder2(ValueHolder holder) {
        this.params = (Settings2) holder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConfigHolder2)) {
            return false;
        }
        ConfigHolder2 other = (ConfigHolder2) obj;
        if (!(this.params.equals(other.params))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Boolean e = Boolean.TRUE;
        // Hashes params together with fixed nulls and TRUE flags, so two holders with equal params
        // always get the same hash, which matches equals.
        return Objects.hash(new Object[]{this.params, null, null, e, e, e, e});
    }
}
