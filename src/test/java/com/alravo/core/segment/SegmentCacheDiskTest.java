package com.alravo.core.segment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The segment cache with its disk tier on, as the scheduler makes it when a disk limit is set. */
@RunWith(RobolectricTestRunner.class)
public class SegmentCacheDiskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsSegmentsAcrossARestartAndEvictsPastItsLimit() throws Exception {
        File dir = tmp.newFolder("segments");
        // Three 100,000-byte segments make 300,000 bytes against 250,000, so exactly one must
        // leave the disk.
        SegmentCache cache = new SegmentCache(1, 250_000, dir);
        List<Long> evicted = new ArrayList<>();
        // Only disk evictions are recorded; memory removals are ignored.
        cache.observer = new SegmentManager.Observer() {
            @Override
            public void onSegmentAdded(String segId, SegmentBase segment) {
            }

            @Override
            public void onMemorySegmentRemoved(long sn, String segId, int level) {
            }

            @Override
            public void onDiskSegmentRemoved(long sn, String segId, int level) {
                evicted.add(sn);
            }
        };
        for (int sn = 1; sn <= 3; sn++) {
            cache.put("seg" + sn, segment(sn));
        }
        // Only the oldest segment, and only once.
        assertEquals(Arrays.asList(1L), evicted);

        // a new process: the same folder, nothing in memory
        SegmentCache restarted = new SegmentCache(1, 250_000, dir);
        // Read from the folder alone: the bytes, the from-disk flag and the level must survive the
        // restart.
        SegmentBase two = restarted.get("seg2");
        assertArrayEquals(segment(2).getBuffer(), two.getBuffer());
        assertTrue(two.getFromDisk());
        assertEquals(1, two.getLevel());
        assertArrayEquals(segment(3).getBuffer(), restarted.get("seg3").getBuffer());
        // Evicted before the restart, so it must not come back from disk.
        assertNull(restarted.get("seg1"));
    }

    private static SegmentBase segment(int sn) {
        // Every byte equals sn, so a mixed-up segment fails the array compare.
        byte[] data = new byte[100_000];
        Arrays.fill(data, (byte) sn);
        HlsSegment segment = new HlsSegment(sn, "seg" + sn, 1, "http://origin.test/seg" + sn + ".ts");
        segment.setBuffer(data);
        return segment;
    }
}
