// Stand-in for a Firestore pipeline description (Firestore gets stand-ins in this project).
package unnamed;

public final class PipelineSpec {
}
