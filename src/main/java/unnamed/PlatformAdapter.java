/*
 * Bundles many small platform callbacks in one class, where the kind given at construction changes
 * behavior only in apply, toString and close; the other methods, including those with empty
 * switches, act the same for every kind. Several listener and lifecycle methods do nothing. The
 * factory methods build executors, calls from descriptors, media codec adapters, DRM sessions and
 * file descriptors. Two static helpers decode a base64 image data URL and build a backoff policy.
 */
package unnamed;

import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;

import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PlatformAdapter implements StateObserver, DescriptorFactory, CodecAdapterFactory, DrmSessionProvider, SharedResource, ValueListener, FieldDecoder, ExecutorSupplier, ModelFactory, DataEncoder, FileSource, LevelPlayInitListener {
  public final int kind;

  public PlatformAdapter(int kind) {
    this.kind = kind;
  }

  public static volatile PlatformAdapter instance;

  public static ByteArrayInputStream dataUrlToStream(String dataUrl) {
    String header = "data:image";
    // Only image data URLs are accepted, and only when the part before the first comma ends in
    // ;base64; only the text after that comma is decoded.
    if (!dataUrl.startsWith(header)) {
      throw new IllegalArgumentException("Not a valid image data URL.");
    }

    int commaIndex = dataUrl.indexOf(',');
    if (commaIndex == -1) {
      throw new IllegalArgumentException("Missing comma in data URL.");
    }

    String meta = dataUrl.substring(0, commaIndex);
    if (!meta.endsWith(";base64")) {
      throw new IllegalArgumentException("Not a base64 image data URL.");
    }

    String base64String = dataUrl.substring(commaIndex + 1);

    // Malformed base64 text makes Base64.decode throw IllegalArgumentException, the same type the
    // checks above use.
    byte[] imageData = Base64.decode(base64String, Base64.DEFAULT);

    return new ByteArrayInputStream(imageData);
  }

  public static BackoffPolicy createBackoffPolicy() {
    BackoffPolicy policy = new BackoffPolicy();
    policy.random = new Random();
    // Durations are stored in nanoseconds: 1 s becomes 1,000,000,000 and the 2 minute cap becomes
    // 120,000,000,000, while multiplier 1.6 and jitter 0.2 are unitless.
    long initialBackoff = TimeUnit.SECONDS.toNanos(1);
    policy.maxBackoffNanos = TimeUnit.MINUTES.toNanos(2);
    policy.multiplier = 1.6;
    policy.jitter = 0.2;
    policy.initialBackoffNanos = initialBackoff;
    return policy;
  }

  @Override
  public boolean encodeGif(Object data, File file, EncodeOptions options) {
    GifDrawableRef gifDrawable = (GifDrawableRef) ((ResourceHolder) data).get();
    try {
      // The decoder's source GIF bytes are written unchanged. asReadOnlyBuffer gives a view with
      // its own position, so writing it does not move the decoder's buffer.
      ByteBuffer byteBuffer = ((FrameLoader) gifDrawable.state.loader).decoder.rawData.asReadOnlyBuffer();
      ByteBufferFiles.writeToFile(byteBuffer, file);
      return true;
    } catch (IOException e) {
      // A write failure is logged when the tag's level allows it, and it is reported as false
      // instead of being thrown.
      if (Log.isLoggable("GifEncoder", 5)) {
        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
      }
      return false;
    }
  }

  @Override
  public Object create() {
    // Creates one timer thread. setRemoveOnCancelPolicy is called reflectively so that canceled
    // tasks are dropped from the queue.
    ScheduledExecutorService delegate = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"));
    try {
      delegate.getClass()
          .getMethod("setRemoveOnCancelPolicy", boolean.class)
          .invoke(delegate, Boolean.TRUE);
    } catch (NoSuchMethodException ignore) {
      // the policy is optional; executors without it are used as they are
    } catch (RuntimeException e) {
      // Runtime exceptions raised by the reflective lookup itself propagate unchanged, while
      // checked ones such as InvocationTargetException are wrapped.
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return Executors.unconfigurableScheduledExecutorService(delegate);
  }

  @Override
  public DrmSessionHandle acquireSession(DrmEventDispatcher downloadRequest, TrackFormat builtRequest) {
    // Without DRM data no session is needed and null is returned. With DRM data, the session is
    // created already failed, with a DrmUnsupportedError and code 6001.
    if (builtRequest.drmData == null) {
      return null;
    }
    DrmSessionFailure failure =
        new DrmSessionFailure(new DrmUnsupportedError(), 6001);
    return new FailedDrmSession(failure);
  }

  @Override
  public ViewStateModel createWithExtras(Class modelClass, CreationArgs extras) {
    // The extras are ignored, and createViewModelFactory in turn ignores the class and builds a
    // new model on each call.
    return createViewModelFactory(modelClass);
  }

  @Override
  public ViewStateModel createViewModelFactory(Class viewModelClass) {
    androidx.fragment.app.s model = new androidx.fragment.app.s(true);
    return model;
  }

  @Override
  public CodecAdapter createMediaCodecAdapter(CodecConfiguration configuration)
      throws IOException {
    // Both checks pass only when SDK_INT is at least 31; SDK 30, for example, takes the
    // synchronous branch.
    if (PlatformUtil.SDK_INT >= 23 && PlatformUtil.SDK_INT >= 31) {
      int trackType = MimeTypeUtil.trackTypeOf(configuration.format.mimeType);
      Utf8Processor.logDebug("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.trackTypeName(trackType));
      AsyncCodecAdapterFactory factory =
          new AsyncCodecAdapterFactory(trackType);
      return factory.createMediaCodecAdapter(configuration);
    } else {
      SyncCodecAdapterFactory factory = new SyncCodecAdapterFactory(19);
      return factory.createMediaCodecAdapter(configuration);
    }
  }

  @Override
  public CallHandle newDefaultCall() {
    CallDescriptor localDescriptor = CallDescriptor.DEFAULT;
    return new DescriptorCall(localDescriptor, null);
  }

  @Override
  public void onBegin() {
    // The switches in onBegin, onEnd and onStateChanged have empty cases, so these callbacks do
    // nothing for any kind.
    switch (this.kind) {
      case 0:
    }
  }

  @Override
  public void onEnd() {
    switch (this.kind) {
      case 24:
    }
  }

  private void noOp() {}

  private void doNothing() {}

  private void skipState(StateSource state) {}

  private void idle() {}

  @Override
  public void onStateChanged(StateSource state) {
    switch (this.kind) {
      case 24:
    }
  }

  private void ignoreState(StateSource state) {}

  @Override
  public void onValue(Object token) {}

  @Override
  public boolean isEnabled() {
    switch (this.kind) {
      case 16:
        return true;
      default:
        return true;
    }
  }

  private void pass() {}

  @Override
  public void release() {}

  @Override
  public Object get() {
    return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
  }

  @Override
  public void attachPlayer(Looper backgroundLooper, PlayerIdentity requestSubscriber) {}

  @Override
  public CallHandle newCall(CallDescriptor descriptor, CallSettings callOptions) {
    return new DescriptorCall(descriptor, callOptions);
  }

  @Override
  public void onInitSuccess(LevelPlayConfiguration configuration) {}

  @Override
  public void onInitFailed(LevelPlayInitError error) {}

  @Override
  public Object apply(Object value) {
    switch (this.kind) {
      case 16:
        {
          // Kind 16 reads the custom purposes count from the bit field at that field's offset.
          BitReader idSet = (BitReader) value;
          return (int) idSet.readValue(ConsentField.PPTC_NUM_CUSTOM_PURPOSES.offset(idSet));
        }
      default:
        {
          BitReader idSet = (BitReader) value;
          // Other kinds read the maximum vendor id. It comes directly from its field when the
          // range-encoding flag is clear, and otherwise it is computed from the range entries at
          // the entry-count field.
          return !idSet.readFlag(ConsentField.V1_VENDOR_IS_RANGE_ENCODING.offset(idSet))
              ? Integer.valueOf(idSet.readInt(ConsentField.V1_VENDOR_MAX_VENDOR_ID.offset(idSet)))
              : Integer.valueOf(VendorRanges.maxVendorId(idSet, ConsentField.V1_VENDOR_NUM_ENTRIES.offset(idSet)));
        }
    }
  }

  @Override
  public void prepare() {}

  @Override
  public String toString() {
    switch (this.kind) {
      case 28:
        return "internal:health-check-consumer-listener";
      default:
        return super.toString();
    }
  }

  @Override
  public DrmSessionRef preacquire(DrmEventDispatcher a, TrackFormat tracks) {
    return DrmSessionRef.EMPTY;
  }

  @Override
  public int getSupportLevel(TrackFormat tracks) {
    int supportLevel;
    // DRM data gives level 1 and no DRM data gives 0, the same split acquireSession uses to choose
    // between a failed session and null.
    if (tracks.drmData != null) {
      supportLevel = 1;
    } else {
      supportLevel = 0;
    }

    return supportLevel;
  }

  @Override
  public Class dataClass() {
    return ParcelFileDescriptor.class;
  }

  @Override
  public int getEncodeSize(EncodeOptions options) {
    return 1;
  }

  @Override
  public Object openFileDescriptor(File file) throws FileNotFoundException {
    return ParcelFileDescriptor.open(file, 268435456);
  }

  @Override
  public void close(Object data) {
    try {
      // Kind 18 closes a ParcelFileDescriptor. Any other kind treats data as a
      // ScheduledExecutorService and calls shutdown, which refuses new tasks.
      switch (this.kind) {
        case 18:
          ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
          parcelFileDescriptor.close();
          break;
        default:
          ScheduledExecutorService executor = (ScheduledExecutorService) data;
          executor.shutdown();
          break;
      }
    } catch (Throwable thrown) {
      // Any failure, including an IOException from close or a ClassCastException from the wrong
      // data type, is rethrown as the same object. sneakyThrow never returns, so this throw never
      // runs.
      throw sneakyThrow(thrown);
    }
  }

  public PlatformAdapter(VideoRepositoryDownloadService service) {
    // Kind is fixed at 8. The LocalDatabase built from the application context is not stored, so
    // only its constructor's effects remain.
    this.kind = 8;
    new LocalDatabase(service.getApplicationContext(), "chartboost");
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
