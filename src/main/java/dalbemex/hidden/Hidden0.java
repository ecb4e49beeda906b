/*
 * Declares one static native method taking a Class, with hidden-frame annotations.
 */
package dalbemex.hidden;

import java.lang.invoke.LambdaForm$Hidden;

import jdk.internal.vm.annotation.Hidden;

public class Hidden0 {
    @Hidden
    @LambdaForm$Hidden
    public static native void special_clinit_0_00(Class clz);
}
