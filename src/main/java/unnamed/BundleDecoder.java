/*
 * Decodes several media-item parts and rating objects from a Bundle, and also serves as a small
 * function object for unrelated callback interfaces. Behaviour is picked by the kind integer fixed
 * at construction. fromBundle sends kinds 0 to 3 and 21 to specific decoders and every other kind
 * to the rating-type switch; Rating.CREATOR, built with kind 29, depends on that fallback. The
 * one-argument apply switches on kinds 6, 7, 8, 9 and 12, and the two-argument apply singles out
 * kind 24. The int apply and segment-id methods ignore kind. The static helpers are plain casts
 * and platform constants.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.media.MediaRoute2Info;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.google.firebase.firestore.core.Query;
import com.google.firebase.firestore.pipeline.Expression;
import com.google.firebase.firestore.util.BiFunction;
import com.google.firebase.firestore.util.IntFunction;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.segment.DashSegmentIdGenerator;

import java.util.UUID;

/** Shared implementation of several callbacks; {@code kind} selects the behaviour. */
public final class BundleDecoder implements BundleableCreator, FrameIdPredicate, ValueFunction, ValueTransformer,
        ValueConverter, DashSegmentIdGenerator, IntFunction, BiFunction {

  /**
   * Kind is fixed once per instance. Any value not named in a method's switch takes that method's
   * default branch. For example, kind 29 decodes ratings in fromBundle but only casts in the
   * one-argument apply.
   */
  public final int kind;

  public BundleDecoder(int kind) {
    this.kind = kind;
  }

  /**
   * Unchecked cast, as in the other to* helpers: an object of any other type throws
   * ClassCastException.
   */
  public static StorageStatsManager toStorageStatsManager(Object obj) {
    return (StorageStatsManager) obj;
  }

  public static MediaRoute2Info toMediaRoute2Info(Object obj) {
    return (MediaRoute2Info) obj;
  }

  /**
   * Returns the platform's placeholder log session id that stands for no session.
   */
  public static LogSessionId defaultLogSessionId() {
    return LogSessionId.LOG_SESSION_ID_NONE;
  }

  public static MediaMetricsManager toMediaMetricsManager(Object obj) {
    return (MediaMetricsManager) obj;
  }

  public static StorageVolume toStorageVolume(Object obj) {
    return (StorageVolume) obj;
  }

  public static UUID defaultStorageUuid() {
    return StorageManager.UUID_DEFAULT;
  }

  // 4CC
  @Override
  public boolean matchesFourCc(int adInfoId, int extra, int extra2, int extra3, int extra4) {
    // Tests whether extra to extra4 equal one of two fixed four-value sequences, skipping the
    // fourth value when adInfoId is 2. Both switch arms hold the identical test, so kind never
    // changes the result.
    switch (kind) {
      case 10:
        return extra == 67 && extra2 == 79 && extra3 == 77 && (extra4 == 77 || adInfoId == 2)
                || extra == 77 && extra2 == 76 && extra3 == 76 && (extra4 == 84 || adInfoId == 2);
      default:
        return extra == 67 && extra2 == 79 && extra3 == 77 && (extra4 == 77 || adInfoId == 2)
                || extra == 77 && extra2 == 76 && extra3 == 76 && (extra4 == 84 || adInfoId == 2);
    }
  }

  @Override
  public Object apply(int value) {
    // Ignores kind and hands the value straight to Query.a.
    return Query.a(value);
  }

  /** Creates an instance from a {@link Bundle}. */
  @Override
  public Bundleable2 fromBundle(Bundle bundle) {
    switch (kind) {
      case 0:
        {
          ClippingConfigurationBuilder builder = new ClippingConfigurationBuilder();
          String startKey = ClippingConfiguration.g;
          ClippingConfiguration unset = ClippingConfiguration.f;
          // A missing key falls back to the unset configuration's own value, so an empty bundle
          // rebuilds the defaults. The start position must be non-negative and is checked with
          // Assertions.d before it is stored.
          long startPosition = bundle.getLong(startKey, unset.a);
          Assertions.d(startPosition >= 0L);
          builder.a = startPosition;
          long endPosition = bundle.getLong(ClippingConfiguration.h, unset.b);
          // The end position may be Long.MIN_VALUE or any non-negative value.
          Assertions.d(endPosition == Long.MIN_VALUE || endPosition >= 0L);
          builder.b = endPosition;
          builder.c = bundle.getBoolean(ClippingConfiguration.i, unset.c);
          builder.d = bundle.getBoolean(ClippingConfiguration.j, unset.d);
          builder.e = bundle.getBoolean(ClippingConfiguration.k, unset.e);
          return new ClippingProperties(builder);
        }
      case 1:
        // Missing keys default to Long.MIN_VALUE + 1 for the three longs and to -Float.MAX_VALUE
        // for the two floats. Values go to the constructor in this order with no range checks.
        return new LiveConfiguration(bundle.getLong(LiveConfiguration.g, -9223372036854775807L),
                bundle.getLong(LiveConfiguration.h, -9223372036854775807L),
                bundle.getLong(LiveConfiguration.i, -9223372036854775807L),
                bundle.getFloat(LiveConfiguration.j, -3.4028235E38F),
                bundle.getFloat(LiveConfiguration.k, -3.4028235E38F));
      case 2:
        {
          // The holder's three slots take a Uri, a string and a nested bundle, each null when its
          // key is absent.
          ValueHolder holder = new ValueHolder(13, false);
          holder.first = (Uri) bundle.getParcelable(RequestMetadata.d);
          holder.second = bundle.getString(RequestMetadata.e);
          holder.third = bundle.getBundle(RequestMetadata.f);
          return new RequestMetadata(holder);
        }
      case 3:
        {
          MediaMetadataBuilder builder = new MediaMetadataBuilder();
          builder.a = bundle.getCharSequence(MediaMetadata.J);
          builder.b = bundle.getCharSequence(MediaMetadata.K);
          builder.c = bundle.getCharSequence(MediaMetadata.L);
          builder.d = bundle.getCharSequence(MediaMetadata.M);
          builder.e = bundle.getCharSequence(MediaMetadata.N);
          builder.f = bundle.getCharSequence(MediaMetadata.O);
          builder.g = bundle.getCharSequence(MediaMetadata.P);
          // The array is cloned below, so the metadata never shares the bundle's own byte array.
          byte[] byteArray = bundle.getByteArray(MediaMetadata.S);
          String kKey = MediaMetadata.l0;
          // Read only when the key is present, so a missing key yields null rather than getInt's
          // 0.
          Integer optionalInt = bundle.containsKey(kKey) ? Integer.valueOf(bundle.getInt(kKey)) : null;
          builder.j = byteArray != null ? (byte[]) byteArray.clone() : null;
          builder.k = optionalInt;
          builder.l = (Uri) bundle.getParcelable(MediaMetadata.T);
          builder.x = bundle.getCharSequence(MediaMetadata.e0);
          builder.y = bundle.getCharSequence(MediaMetadata.f0);
          builder.z = bundle.getCharSequence(MediaMetadata.g0);
          builder.C = bundle.getCharSequence(MediaMetadata.j0);
          builder.D = bundle.getCharSequence(MediaMetadata.k0);
          builder.E = bundle.getCharSequence(MediaMetadata.m0);
          builder.G = bundle.getBundle(MediaMetadata.p0);
          String hKey = MediaMetadata.Q;
          // Nested rating bundles are decoded through Rating.CREATOR, which picks the subclass
          // from the stored type. A key that is present but holds null leaves the field unset.
          if (bundle.containsKey(hKey)) {
            Bundle ratingBundle = bundle.getBundle(hKey);
            if (ratingBundle != null) {
              builder.h = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
            }
          }
          String iKey = MediaMetadata.R;
          if (bundle.containsKey(iKey)) {
            Bundle ratingBundle = bundle.getBundle(iKey);
            if (ratingBundle != null) {
              builder.i = (Rating) Rating.CREATOR.fromBundle(ratingBundle);
            }
          }
          // Each int and boolean field from here on is set only when its key exists. An absent key
          // therefore keeps the builder's own value instead of 0 or false.
          String mKey = MediaMetadata.U;
          if (bundle.containsKey(mKey)) {
            builder.m = bundle.getInt(mKey);
          }
          String nKey = MediaMetadata.V;
          if (bundle.containsKey(nKey)) {
            builder.n = bundle.getInt(nKey);
          }
          String oKey = MediaMetadata.W;
          if (bundle.containsKey(oKey)) {
            builder.o = bundle.getInt(oKey);
          }
          String pKey = MediaMetadata.o0;
          if (bundle.containsKey(pKey)) {
            builder.p = bundle.getBoolean(pKey);
          }
          String qKey = MediaMetadata.X;
          if (bundle.containsKey(qKey)) {
            builder.q = bundle.getBoolean(qKey);
          }
          String rKey = MediaMetadata.Y;
          if (bundle.containsKey(rKey)) {
            builder.r = bundle.getInt(rKey);
          }
          String sKey = MediaMetadata.Z;
          if (bundle.containsKey(sKey)) {
            builder.s = bundle.getInt(sKey);
          }
          String tKey = MediaMetadata.a0;
          if (bundle.containsKey(tKey)) {
            builder.t = bundle.getInt(tKey);
          }
          String uKey = MediaMetadata.b0;
          if (bundle.containsKey(uKey)) {
            builder.u = bundle.getInt(uKey);
          }
          String vKey = MediaMetadata.c0;
          if (bundle.containsKey(vKey)) {
            builder.v = bundle.getInt(vKey);
          }
          String wKey = MediaMetadata.d0;
          if (bundle.containsKey(wKey)) {
            builder.w = bundle.getInt(wKey);
          }
          String upperAKey = MediaMetadata.h0;
          if (bundle.containsKey(upperAKey)) {
            builder.A = bundle.getInt(upperAKey);
          }
          String upperBKey = MediaMetadata.i0;
          if (bundle.containsKey(upperBKey)) {
            builder.B = bundle.getInt(upperBKey);
          }
          String upperFKey = MediaMetadata.n0;
          if (bundle.containsKey(upperFKey)) {
            builder.F = bundle.getInt(upperFKey);
          }
          return new MediaMetadata(builder);
        }
      case 21:
        {
          // Accepts only bundles whose type field is 1. A stored value of -1.0, which is also the
          // default for a missing key, produces the no-argument rating.
          Assertions.d(bundle.getInt(Rating.FIELD_TYPE, -1) == 1);
          float value = bundle.getFloat(PercentageRating.d, -1.0F);
          return value == -1.0F ? new PercentageRating() : new PercentageRating(value);
        }
      default:
        {
          // Dispatches on the stored type: 0 goes to HeartRating.g, 1 to PercentageRating.e, 2 to
          // StarRating.g and 3 to ThumbRating.g. Any other value throws IllegalArgumentException,
          // including -1 for a missing key. For example, type 2 passes the whole bundle to
          // StarRating.g.
          int ratingType = bundle.getInt(Rating.FIELD_TYPE, -1);
          Rating rating;
          if (ratingType != 0) {
            if (ratingType != 1) {
              if (ratingType != 2) {
                if (ratingType != 3) {
                  throw new IllegalArgumentException(TextUtil.concat(ratingType, "Unknown RatingType: "));
                }
                rating = (Rating) ThumbRating.g.fromBundle(bundle);
              } else {
                rating = (Rating) StarRating.g.fromBundle(bundle);
              }
            } else {
              rating = (Rating) PercentageRating.e.fromBundle(bundle);
            }
          } else {
            rating = (Rating) HeartRating.g.fromBundle(bundle);
          }
          return rating;
        }
    }
  }

  @Override
  public String onSegmentId(String uuid, String url) {
    // Ignores kind; the segment id comes entirely from P2pConfig.Builder.defaultSegmentId.
    return P2pConfig.Builder.defaultSegmentId(uuid, url);
  }

  @Override
  public Object apply(Object obj, Object obj2) {
    // Kind 24 builds greaterThan and every other kind builds lessThan, always with the cast
    // Expression as first argument and obj2 as second.
    int kind = this.kind;
    Expression expression = (Expression) obj;
    switch (kind) {
      case 24:
        return Expression.greaterThan(expression, obj2);
      default:
        return Expression.lessThan(expression, obj2);
    }
  }

  @Override
  public Object apply(Object p0) {
    // Kinds 6 and 7 return one side of a ValuePair. Kind 8 maps the source's snapshot items
    // through KindFunction(20) into an immutable copy, and kind 9 serializes the extension to
    // bytes. Kind 12 and the default only cast, so input of another type throws
    // ClassCastException.
    switch (kind) {
      case 6:
        return ((ValuePair) p0).first;
      case 7:
        return ((ValuePair) p0).second;
      case 8:
        return ImmutableListFactory.copyOf(
                ListTransforms.transform(((ItemSource) p0).getSnapshot().items, new KindFunction(20)));
      case 9:
        return ((MessagingClientEventExtension) p0).toByteArray();
      case 12:
        return (MappedValue) p0;
      default:
        return (MappedResult) p0;
    }
  }
}
