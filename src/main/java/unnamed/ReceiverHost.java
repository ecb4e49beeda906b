package unnamed;

/** Registers ConnectivityReceiver kind 5 and takes the network type it finds, on its executor (EventRunnable kinds 11 and 12). */
public abstract class ReceiverHost implements StatusCode {

    public Object executor;
}
