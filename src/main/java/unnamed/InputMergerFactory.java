package unnamed;

import java.util.ArrayList;

public abstract class InputMergerFactory {
    public static final String TAG = LogTags.tag("InputMerger");

    public InputMergerFactory() {
        super();
    }

    public abstract WorkData createWorker(ArrayList inputs);
}
