// Stand-in for Firestore's gRPC call provider (Firestore gets stand-ins in this project).
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;

import io.grpc.MethodDescriptor;

public class GrpcCallProvider {

    public static Object f(GrpcCallProvider provider, MethodDescriptor method, Task channelTask) {
        return channelTask.getResult();
    }
}
