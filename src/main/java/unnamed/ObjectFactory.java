/*
 * Provider that builds or returns one kind of object per type code, with one static instance for
 * each code from 0 to 17. Any other code yields a DefaultFactory. Most codes create a fresh object
 * on every invoke, so no two callers share it; codes 4 and 5 return shared singletons, and 17
 * returns the running SDK level. Every static instance passes arity 0 to LambdaBase, matching an
 * invoke that takes no arguments.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ObjectFactory extends LambdaBase implements Provider {
    public static final ObjectFactory jsonObjectFactory = new ObjectFactory(0, 0);
    public static final ObjectFactory throttleFactory = new ObjectFactory(0, 1);
    public static final ObjectFactory themeStateFactory = new ObjectFactory(0, 2);
    public static final ObjectFactory networkStateFactory = new ObjectFactory(0, 3);
    public static final ObjectFactory emptyValueFactory = new ObjectFactory(0, 4);
    public static final ObjectFactory emptyMapFactory = new ObjectFactory(0, 5);
    public static final ObjectFactory concurrentCacheFactory = new ObjectFactory(0, 6);
    public static final ObjectFactory serializerRegistryFactory = new ObjectFactory(0, 7);
    public static final ObjectFactory pendingResultFactory = new ObjectFactory(0, 8);
    public static final ObjectFactory resultCollectorFactory = new ObjectFactory(0, 9);
    public static final ObjectFactory atomicReferenceFactory = new ObjectFactory(0, 10);
    public static final ObjectFactory nullableReferenceFactory = new ObjectFactory(0, 11);
    public static final ObjectFactory atomicIntegerFactory = new ObjectFactory(0, 12);
    public static final ObjectFactory intentFactory = new ObjectFactory(0, 13);
    public static final ObjectFactory schedulerTaskFactory = new ObjectFactory(0, 14);
    public static final ObjectFactory mergedListFactory = new ObjectFactory(0, 15);
    public static final ObjectFactory treeSetFactory = new ObjectFactory(0, 16);
    public static final ObjectFactory sdkVersionFactory = new ObjectFactory(0, 17);
    /**
     * Type code that invoke switches on, fixed at construction.
     */
    public final int type;

    public ObjectFactory(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:  return new JSONObject();
            case 1:  return new Throttle();
            case 2:  return new ThemeState();
            case 3:  return new NetworkState();
            case 4:  return EmptyValue.INSTANCE;
            case 5:  return EmptyMap.INSTANCE;
            case 6:  return new ConcurrentCache();
            case 7:  return new SerializerRegistry();
            case 8:  return new PendingResult();
            case 9:  return new ResultCollector();
            // Codes 10 and 11 produce the same thing: a new AtomicReference holding null.
            case 10: return new AtomicReference(null);
            case 11: return new AtomicReference(null);
            case 12: return new AtomicInteger();
            // New Intent with the standard VIEW action and no data or target set yet.
            case 13: return new Intent("android.intent.action.VIEW");
            case 14: return new SchedulerTask();
            // Gathers the values of eight kind sets into one list, ordered from the first set to
            // the eighth and, within each set, in the order ConfigParser.collect returns them.
            case 15: {
                ValueSet vs1 = FirstMergedKind.VALUES;
                FirstMergedKind[] arr1 = new FirstMergedKind[0];
                // getClass() here serves only as a null check on the value set before it is
                // collected.
                vs1.getClass();
                Object[] elements1 = ConfigParser.collect(vs1, arr1);
                ValueSet vs2 = SecondMergedKind.VALUES;
                SecondMergedKind[] arr2 = new SecondMergedKind[0];
                vs2.getClass();
                Object[] elements2 = ConfigParser.collect(vs2, arr2);
                ValueSet vs3 = ThirdMergedKind.VALUES;
                ThirdMergedKind[] arr3 = new ThirdMergedKind[0];
                vs3.getClass();
                Object[] elements3 = ConfigParser.collect(vs3, arr3);
                ValueSet vs4 = FourthMergedKind.VALUES;
                FourthMergedKind[] arr4 = new FourthMergedKind[0];
                vs4.getClass();
                Object[] elements4 = ConfigParser.collect(vs4, arr4);
                ValueSet vs5 = FifthMergedKind.VALUES;
                FifthMergedKind[] arr5 = new FifthMergedKind[0];
                vs5.getClass();
                Object[] elements5 = ConfigParser.collect(vs5, arr5);
                ValueSet vs6 = SixthMergedKind.VALUES;
                SixthMergedKind[] arr6 = new SixthMergedKind[0];
                vs6.getClass();
                Object[] elements6 = ConfigParser.collect(vs6, arr6);
                ValueSet vs7 = SeventhMergedKind.VALUES;
                SeventhMergedKind[] arr7 = new SeventhMergedKind[0];
                vs7.getClass();
                Object[] elements7 = ConfigParser.collect(vs7, arr7);
                ValueSet vs8 = EighthMergedKind.VALUES;
                EighthMergedKind[] arr8 = new EighthMergedKind[0];
                vs8.getClass();
                Object[][] arrays = {elements1, elements2, elements3, elements4, elements5, elements6, elements7, ConfigParser.collect(vs8, arr8)};
                // The list is sized exactly before filling, so adding needs no growth. For
                // example, sets of 3, 2 and 5 values plus five empty sets give a capacity of 10.
                int total = 0;
                for (int i = 0; i < 8; i++) {
                    total += arrays[i].length;
                }
                ArrayList list = new ArrayList(total);
                for (int i = 0; i < 8; i++) {
                    CollectionUtils.addAll(list, arrays[i]);
                }
                return list;
            }
            case 16: {
                HolderType type = HolderType.INSTANCE;
                // Ordering comes from a SizeComparator built with 16. Elements it rates as equal
                // are kept only once, because TreeSet drops duplicates according to its
                // comparator.
                SizeComparator cmp = new SizeComparator(16);
                return new TreeSet(cmp);
            }
            // Boxes Build.VERSION.SDK_INT, read again on each call.
            case 17: return Integer.valueOf(Build.VERSION.SDK_INT);
            // Any code outside 0 to 17 falls through to a new DefaultFactory.
            default: return new DefaultFactory();
        }
    }
}
