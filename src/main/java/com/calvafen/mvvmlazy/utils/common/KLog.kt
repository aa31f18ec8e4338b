/*
 * Debug logging under the fixed tag KLog.
 */
package com.calvafen.mvvmlazy.utils.common

import android.util.Log

object KLog {
    fun d(msg: String) = Log.d("KLog", msg)
}
