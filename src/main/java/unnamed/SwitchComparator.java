package unnamed;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.ClassUtils;

public final class SwitchComparator implements Comparator {
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        ActiveCompareChain active = CompareChain.ACTIVE;
        CompareChain start = active;
        int result = 1;
        int second;
        int first;
        switch (kind) {
            case 0:
                return ((Integer) left).compareTo((Integer) right);
            case 1:
                return ((Comparable) left).compareTo((Comparable) right);
            case 2:
                return AsyncQueue.a((AsyncQueue.DelayedTask) left, (AsyncQueue.DelayedTask) right);
            case 3: {
                Format format = (Format) left;
                second = ((Format) right).bitrate;
                first = format.bitrate;
                break;
            }
            case 4: {
                FormatCompat format = (FormatCompat) left;
                second = ((FormatCompat) right).bitrate;
                first = format.bitrate;
                break;
            }
            case 5: {
                RankedEntry entry = (RankedEntry) left;
                RankedEntry other = (RankedEntry) right;
                int compare = Integer.compare(entry.rank, other.rank);
                return compare == 0 ? entry.key.compareTo(other.key) : compare;
            }
            case 6: {
                PriorityItem item = (PriorityItem) left;
                return Integer.compare(((PriorityItem) right).priority, item.priority);
            }
            case 7: {
                PriorityEntry entry = (PriorityEntry) left;
                return Integer.compare(((PriorityEntry) right).priority, entry.priority);
            }
            case 8:
                return ClassUtils.h((Class) left, (Class) right);
            case 9:
                return ((String) left).compareTo((String) right);
            case 10: {
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                if (leftValue.intValue() == -1) {
                    if (rightValue.intValue() == -1) {
                        result = 0;
                    } else {
                        result = -1;
                    }
                } else if (rightValue.intValue() != -1) {
                    result = leftValue.intValue() - rightValue.intValue();
                }
                return result;
            }
            case 11: {
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                if (leftValue.intValue() == -1) {
                    if (rightValue.intValue() == -1) {
                        result = 0;
                    } else {
                        result = -1;
                    }
                } else if (rightValue.intValue() != -1) {
                    result = leftValue.intValue() - rightValue.intValue();
                }
                return result;
            }
            case 12: {
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                SortOrder order = TrackOrders.VALUE_ORDER;
                return 0;
            }
            case 13: {
                List leftList = (List) left;
                List rightList = (List) right;
                TrackCandidate candidate = (TrackCandidate) leftList.get(0);
                TrackCandidate candidate1 = (TrackCandidate) rightList.get(0);
                return Integer.compare(candidate.score, candidate1.score);
            }
            case 14: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ActiveCompareChain.ofResult(VideoTrackScore.compareScores((VideoTrackScore) Collections.max(leftList, new SwitchComparator(20)),
                        (VideoTrackScore) Collections.max(rightList, new SwitchComparator(20)))).compareInts(leftList.size(), rightList.size())
                        .compare((VideoTrackScore) Collections.max(leftList, new SwitchComparator(22)), (VideoTrackScore) Collections.max(rightList, new SwitchComparator(22)),
                        new SwitchComparator(22)).result();
            }
            case 15: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ActiveCompareChain.ofResult(VideoTrackScoreCompat.compareScores((VideoTrackScoreCompat) Collections.max(leftList, new SwitchComparator(21)),
                        (VideoTrackScoreCompat) Collections.max(rightList, new SwitchComparator(21)))).compareInts(leftList.size(), rightList.size())
                        .compare((VideoTrackScoreCompat) Collections.max(leftList, new SwitchComparator(23)), (VideoTrackScoreCompat) Collections.max(rightList, new SwitchComparator(23)),
                        new SwitchComparator(23)).result();
            }
            case 16: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ((AudioTrackScore) Collections.max(leftList)).compareWith((AudioTrackScore) Collections.max(rightList));
            }
            case 17: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ((AudioTrackScoreCompat) Collections.max(leftList)).compareWith((AudioTrackScoreCompat) Collections.max(rightList));
            }
            case 18: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ((TextTrackScore) leftList.get(0)).compareWith((TextTrackScore) rightList.get(0));
            }
            case 19: {
                List leftList = (List) left;
                List rightList = (List) right;
                return ((TextTrackScoreCompat) leftList.get(0)).compareWith((TextTrackScoreCompat) rightList.get(0));
            }
            case 20:
                return VideoTrackScore.compareScores((VideoTrackScore) left, (VideoTrackScore) right);
            case 21:
                return VideoTrackScoreCompat.compareScores((VideoTrackScoreCompat) left, (VideoTrackScoreCompat) right);
            case 22: {
                VideoTrackScore score = (VideoTrackScore) left;
                VideoTrackScore score1 = (VideoTrackScore) right;
                boolean withinConstraints = score.withinConstraints;
                int bitrate = score.bitrate;
                SortOrder order;
                if (withinConstraints && score.withinCapabilities) {
                    order = TrackOrders.VALUE_ORDER;
                } else {
                    order = TrackOrders.VALUE_ORDER.reverse();
                }
                return active.compare(bitrate, score1.bitrate, score.params.preferLowBitrate ? TrackOrders.VALUE_ORDER.reverse() : TrackOrders.NO_ORDER)
                        .compare(score.pixelCount, score1.pixelCount, order).compare(bitrate, score1.bitrate, order).result();
            }
            case 23: {
                VideoTrackScoreCompat score = (VideoTrackScoreCompat) left;
                VideoTrackScoreCompat score1 = (VideoTrackScoreCompat) right;
                boolean withinConstraints = score.withinConstraints;
                int bitrate = score.bitrate;
                SortOrder order;
                if (withinConstraints && score.withinCapabilities) {
                    order = TrackOrdersCompat.VALUE_ORDER;
                } else {
                    order = TrackOrdersCompat.VALUE_ORDER.reverse();
                }
                return (score.params.preferLowBitrate
                        ? active.compare(Integer.valueOf(bitrate), Integer.valueOf(score1.bitrate), TrackOrdersCompat.VALUE_ORDER.reverse())
                        : start).compare(score.pixelCount, score1.pixelCount, order)
                        .compare(bitrate, score1.bitrate, order).result();
            }
            case 24:
                return DocumentSorting.compare((Document) left, (Document) right);
            case 25:
                return ((DocumentKey) left).compareTo((DocumentKey) right);
            case 26: {
                TimedEntry entry = (TimedEntry) left;
                TimedEntry other = (TimedEntry) right;
                long time = entry.time;
                long time1 = other.time;
                int sdkInt = DeviceInfo.SDK_INT;
                if (time < time1) {
                    result = -1;
                } else if (time == time1) {
                    result = 0;
                }
                return result;
            }
            case 27: {
                String text = (String) left;
                second = ((String) right).length();
                first = text.length();
                break;
            }
            case 28:
                return FieldIndex.a((FieldIndex) left, (FieldIndex) right);
            default:
                return FieldIndex.IndexOffset.a((MutableDocument) left, (MutableDocument) right);
        }
        return second - first;
    }
}
