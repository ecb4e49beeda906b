/*
 * Applies a bitmap transformation to a drawable resource. The drawable is converted into a bitmap
 * resource using a BitmapPool, passed through the wrapped transformation, and wrapped in a
 * ConvertedBitmapResource built with the context's resources. When conversion fails, isRequired
 * decides between throwing and returning the input unchanged. The cache key, equality and hash all
 * come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {
    public final Transformation transformation;
    public final boolean isRequired;

    public DrawableTransformation(Transformation transformation, boolean isRequired) {
        this.transformation = transformation;
        this.isRequired = isRequired;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        Drawable drawable = (Drawable) resource.get();
        ConvertedBitmapResource result = DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

        if (result == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                // Drawable could not be converted and the transformation is not required, so return it unmodified.
                return resource;
            }
        }
        Resource transformed =
                transformation.transform(context, result, outWidth, outHeight);
        // A result not equal to the converted input is wrapped with the context's resources. If
        // the transformation returned the converted resource itself, c() is called on it and the
        // caller's original resource is returned.
        if (!transformed.equals(result)) {
            Resources resources = context.getResources();
            return new ConvertedBitmapResource(resources, transformed);
        }
        transformed.c();
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        // isRequired is not compared, so two instances differing only in it are equal, which keeps
        // equals consistent with hashCode.
        if (other instanceof DrawableTransformation) {
            DrawableTransformation that = (DrawableTransformation) other;
            return transformation.equals(that.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
