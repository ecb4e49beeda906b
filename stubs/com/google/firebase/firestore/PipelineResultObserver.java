// Stand-in for Firestore's pipeline result observer (Firestore gets stand-ins in this project).
package com.google.firebase.firestore;

import java.util.List;

public interface PipelineResultObserver {

    void onResults(List results);
}
