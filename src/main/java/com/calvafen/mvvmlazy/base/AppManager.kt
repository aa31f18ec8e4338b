/*
 * Tracks live activities in the order they were added; currentActivity is the last one, or null
 * when none is left.
 */
package com.calvafen.mvvmlazy.base

import android.app.Activity

object AppManager {
    private val activities = ArrayList<Activity>()

    fun getAppManager() = this

    fun addActivity(activity: Activity) = activities.add(activity)

    fun removeActivity(activity: Activity) = activities.remove(activity)

    fun currentActivity() = activities.lastOrNull()
}
