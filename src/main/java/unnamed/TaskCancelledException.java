/*
 * Abstract base for task cancellation, unchecked like its parent CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class TaskCancelledException extends CancellationException {}
