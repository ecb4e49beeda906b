/*
 * Declares static native methods, each taking a Class, whose bodies come from native code.
 */
package DalvaLor.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {
    /**
     * Calling one before its native body is bound throws UnsatisfiedLinkError.
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_00(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_1_00(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_2_00(Class clz);
}
