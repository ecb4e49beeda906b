package unnamed;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayList;

public abstract class InputMergerFactory {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public InputMergerFactory() {
        super();
    }

    public abstract Data createWorker(ArrayList inputs);
}
