/*
 * Logs one fixed message at error level under the tag Hello.
 */
package com.midatia.common;

import android.util.Log;

public class LogHelper
{
    public static void logHello()
    {
        Log.e("Hello", "print ....");
    }
}
