/*
 * Single-method supplier contract whose get() returns a Result.
 */
package unnamed;

public interface Provider2 {
    Result get();
}
