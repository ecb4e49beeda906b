package unnamed;

/** What an event-store transaction works on: the database and the health callback (DispatchTask.execute). */
public final class DeleteHolder {

    /**
     * Both fields are untyped; the transaction casts them to what it needs.
     */
    public final Object database;
    public final Object callback;

    public DeleteHolder(Object database, Object callback) {
        this.database = database;
        this.callback = callback;
    }
}
