package unnamed;

public final class TypedValueWriter extends ConfigParser {
    public final Class type;

    public TypedValueWriter(Class cls) {
        this.type = cls;
    }

    @Override
    public final void emitValue(WriteContext region, Object obj) {
        ValueStore store = region.store;
        store.getClass();
        Class cls = this.type;
        CommonUtil.checkNotNull(cls, "type");
        TypeKey typeKey = ClassKeys.of(cls);
        store.entries = store.entries.with(typeKey, obj);
    }
}
