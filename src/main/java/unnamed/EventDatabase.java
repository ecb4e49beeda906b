package unnamed;

/** The database side of the event store (DispatchTask.execute). */
public interface EventDatabase {
}
