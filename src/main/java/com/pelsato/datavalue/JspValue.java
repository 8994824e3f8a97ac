/*
 * Loads the native datavalue library and exposes two native string getters.
 */
package com.pelsato.datavalue;

public class JspValue {
    static {
        System.loadLibrary("datavalue");
    }
    public native String stringFromJspport();
    public native String  stringFromJsp();
}
