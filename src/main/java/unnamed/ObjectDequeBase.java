package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectDequeBase extends ArrayDeque {
    @Override
    public abstract boolean add(Object e);
}
