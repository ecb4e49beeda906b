package unnamed;

public final class MappedWrapper extends WrapperBase {
    public MappedWrapper(WrapperSource source) {
        super(source);
    }
}
