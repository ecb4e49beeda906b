package unnamed;

public final class Slot {
    public final int index;
    public int position;
    public boolean locked;

    public Slot(int index, boolean locked, int position) {
        this.index = index;
        this.locked = locked;
        this.position = position;
    }

    public Slot(int index, int position, boolean locked) {
        this.index = index;
        this.position = position;
        this.locked = locked;
    }
}
