/*
 * Exposes a content URI, a ClipDescription, a link URI and an underlying object, and releases the
 * content's permission.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfo {
  public Object getUnderlyingInfo();
  public Uri getContentUri();
  public ClipDescription getDescription();
  public Uri getLinkUri();
  public void releasePermission();
}
