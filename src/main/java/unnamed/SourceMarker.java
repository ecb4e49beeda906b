/*
 * Declares no members beyond those it inherits from MarkerBase.
 */
package unnamed;

public interface SourceMarker extends MarkerBase {
}
