/*
 * appContext is set in onCreate; reading it earlier throws.
 */
package com.calvafen.mvvmlazy.base

import android.app.Application

lateinit var appContext: Application

open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
    }
}
