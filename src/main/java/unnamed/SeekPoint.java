package unnamed;

public final class SeekPoint {
    public static final SeekPoint ZERO = new SeekPoint(0, 0);
    public final long position;
    public final long timeUs;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekPoint other = (SeekPoint) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    public int hashCode() {
        return (int) (timeUs * 31) + (int) position;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=").append(timeUs).append(", position=");
        return sb.append(position).append("]").toString();
    }
}
