package unnamed;

/** Marks subtitle text that is taken out before a cue is built. */
public final class RemovedTextSpan {
}
