// Stand-in for Firebase Remote Config (Remote Config gets stand-ins in this project): the step
// that gives the result of the fetch once the activation task is done.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    public static Object e(Task fetchTask, Task activateTask) {
        return fetchTask.getResult();
    }
}
