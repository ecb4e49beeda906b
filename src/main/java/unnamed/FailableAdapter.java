package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.BitSet;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailableObjIntConsumer;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToBooleanFunction;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToIntBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.FailableToLongFunction;

public final class FailableAdapter
        implements FailableLongUnaryOperator,
        FailableObjDoubleConsumer,
        FailableObjIntConsumer,
        FailableObjLongConsumer,
        FailablePredicate,
        FailableToBooleanFunction,
        FailableToDoubleBiFunction,
        FailableToDoubleFunction,
        FailableToIntBiFunction,
        FailableToIntFunction,
        FailableToLongBiFunction,
        FailableToLongFunction,
        Continuation,
        ObjectStreamProvider,
        LibraryVersionComponent.VersionExtractor,
        SuccessContinuation,
        OnSuccessListener,
        Listener
{
    public final int type;

    public FailableAdapter(int type) {
        this.type = type;
    }

    public static ApplicationExitInfo toExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static IntStream toIntStream(BitSet set) {
        return IntStream$VivifiedWrapper.convert(set.stream());
    }

    @Override
    public void accept(Object obj, double d2) {
        ObjDoubleConsumers.accept(obj, d2);
    }

    @Override
    public FailablePredicate and(FailablePredicate failablePredicate) {
        return FailablePredicates.and(this, failablePredicate);
    }

    @Override
    public boolean applyAsBoolean(Object obj) {
        return BooleanConverters.applyAsBoolean(obj);
    }

    @Override
    public double applyAsDouble(Object obj) {
        return DoubleConverters.applyAsDouble(obj);
    }

    @Override
    public int applyAsInt(Object obj) {
        return IntConverters.applyAsInt(obj);
    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        return FailableLongUnaryOperators.andThen(this, failableLongUnaryOperator);
    }

    @Override
    public long applyAsLong(long j) {
        switch (type) {
            case 0:
                return FailableLongUnaryOperators.applyFirst(j);
            default:
                return FailableLongUnaryOperators.applySecond(j);
        }
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        return FailableLongUnaryOperators.compose(this, failableLongUnaryOperator);
    }

    @Override
    public String extract(Object obj) {
        switch (type) {
            case 18:
                return FirebaseCommonRegistrar.c((Context) obj);
            case 19:
                return FirebaseCommonRegistrar.b((Context) obj);
            case 20:
                return FirebaseCommonRegistrar.d((Context) obj);
            default:
                return FirebaseCommonRegistrar.a((Context) obj);
        }
    }

    @Override
    public FailablePredicate negate() {
        switch (type) {
            case 5:
                return FailablePredicates.negate(this);
            default:
                return FailablePredicates.negate(this);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        ((HalfClosable) obj).halfClose();
    }

    @Override
    public void onValue(Object obj) {
        FirestoreClient.k((String) obj);
    }

    @Override
    public FailablePredicate or(FailablePredicate failablePredicate) {
        return FailablePredicates.or(this, failablePredicate);
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return ObjectStreams.create(inputStream);
    }

    @Override
    public Task then(Object obj) {
        switch (type) {
            case 22:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) obj);
            case 23:
                return FirebaseRemoteConfig.d((ConfigContainer) obj);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (type) {
            case 5:
                return FailablePredicates.testFirst(obj);
            default:
                return FailablePredicates.testSecond(obj);
        }
    }

    @Override
    public void accept(Object obj, int i) {
        ObjIntConsumers.accept(obj, i);
    }

    @Override
    public double applyAsDouble(Object obj, Object obj2) {
        return ObjDoubleBiFunctions.applyAsDouble(obj, obj2);
    }

    @Override
    public int applyAsInt(Object obj, Object obj2) {
        return ObjIntBiFunctions.applyAsInt(obj, obj2);
    }

    @Override
    public long applyAsLong(Object obj) {
        return LongFunctions.applyAsLong(obj);
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        switch (type) {
            case 14:
                return FcmBroadcastProcessor.d(task);
            case 15:
                return FcmBroadcastProcessor.c(task);
            case 17:
                return FirebaseAppCheckTokenProvider.c(task);
            default:
                return FirestoreClient.g(task);
        }
    }

    @Override
    public void accept(Object obj, long j) {
        ObjLongConsumers.accept(obj, j);
    }

    @Override
    public long applyAsLong(Object obj, Object obj2) {
        return ObjLongBiFunctions.applyAsLong(obj, obj2);
    }
}
