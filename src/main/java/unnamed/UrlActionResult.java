/*
 * Value object wrapping an action name, with equality, hash and text form all based only on that
 * name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UrlActionResult {

  public final String actionName;

  public UrlActionResult(String actionName) {
    this.actionName = actionName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UrlActionResult)) return false;

    UrlActionResult that = (UrlActionResult) o;

    // Intrinsics.areEqual treats two null names as equal.
    if (!Intrinsics.areEqual(actionName, that.actionName)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    return actionName.hashCode();
  }

  @Override
  public String toString() {
    return "UrlActionResult(actionName=" + actionName + ")";
  }

}
