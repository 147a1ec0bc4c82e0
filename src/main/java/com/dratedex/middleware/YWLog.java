/*
 * Thin wrapper over android.util.Log that drops debug, info, verbose and warning output unless the
 * static debug flag, set through YW.enableDebug, is true.
 */
package com.dratedex.middleware;

import android.util.Log;

public class YWLog {
    /**
     * Static and shared by every caller in the process, and off by default.
     */
    public static boolean debug = false;

    public static void d(String tag, String msg) {
        if(debug){
            Log.d(tag,msg);
        }
    }

    // errors are always logged, regardless of debug
    public static void e(String tag, String msg) {
        Log.e(tag,msg);
    }

    public static void i(String tag, String msg) {
        if(debug){
            Log.i(tag,msg);
        }
    }

    public static void v(String tag, String msg) {
        if(debug){
            Log.v(tag,msg);
        }
    }

    public static void w(String tag, String msg) {
        if(debug){
            Log.w(tag,msg);
        }
    }
}
