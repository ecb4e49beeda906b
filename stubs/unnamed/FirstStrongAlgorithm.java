// Stand-in for androidx.core's first-strong text direction algorithm
// (TextDirectionHeuristicsCompat.FirstStrong, private to that class): the direction of a text is
// that of its first strongly directional character.
package unnamed;

public interface FirstStrongAlgorithm {
}
