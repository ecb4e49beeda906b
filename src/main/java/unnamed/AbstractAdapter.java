package unnamed;

public abstract class AbstractAdapter extends AdapterBase {
}
