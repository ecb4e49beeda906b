package unnamed;

import retrofit2.Call;

/** The callback wrapper of a Retrofit call that delivers on an executor: the call it belongs to. */
public final class Clock {

    /**
     * The call this wrapper delivers for; set once when it is built.
     */
    public final Call call;

    public Clock(Call call) {
        this.call = call;
    }
}
