/*
 * Loads the native datavalue library and exposes one native string getter.
 */
package com.pelsato.datavalue;

public class PhpValue {
    static {
        System.loadLibrary("datavalue");
    }

    public native String  stringFromPhp();
}
