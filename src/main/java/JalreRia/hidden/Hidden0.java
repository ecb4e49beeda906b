/*
 * Declares six static native methods, each taking a Class and marked with hidden-frame
 * annotations; their bodies are supplied by native code.
 */
package JalreRia.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {
    /**
     * Java holds only the signature; a call with no bound native body throws UnsatisfiedLinkError.
     */
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_150(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_1_180(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_2_110(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_3_40(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_4_160(Class clz);
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_5_00(Class clz);
}
