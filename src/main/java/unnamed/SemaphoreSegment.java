/*
 * Fixed-size segment whose slots are atomic references, sized by SemaphoreSettings.SEGMENT_SIZE
 * and linked to a previous segment through SegmentBase.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreSettings.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getSize() {
        return SemaphoreSettings.SEGMENT_SIZE;
    }

    @Override
    public final void clearSlot(int index, CoroutineCtx context) {
        // EMPTY_MARKER is written into the slot before cleanUp runs, so cleanUp runs only after
        // the slot has been marked.
        StringValue emptyMarker = SemaphoreSettings.EMPTY_MARKER;
        this.slots.set(index, emptyMarker);
        cleanUp();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
