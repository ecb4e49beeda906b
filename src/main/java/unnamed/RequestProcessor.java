package unnamed;

/** Processes a request on its own thread (DispatchTask2 kind 21). */
public interface RequestProcessor {

    void process(ProcessRequest request);
}
