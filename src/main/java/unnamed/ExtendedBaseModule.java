package unnamed;

public abstract class ExtendedBaseModule extends BaseModule {
}
