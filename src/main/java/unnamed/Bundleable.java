package unnamed;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();
}
