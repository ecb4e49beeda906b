package unnamed;

/** A request for a RequestProcessor (DispatchTask2 kind 21). */
public final class ProcessRequest {

    public final Object payload;

    public ProcessRequest(Object payload) {
        this.payload = payload;
    }
}
