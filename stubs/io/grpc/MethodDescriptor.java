// Stand-in for gRPC's method descriptor (Firestore's transport; Firestore gets stand-ins here).
package io.grpc;

public class MethodDescriptor {

    public final String fullMethodName;

    public MethodDescriptor(String fullMethodName) {
        this.fullMethodName = fullMethodName;
    }
}
