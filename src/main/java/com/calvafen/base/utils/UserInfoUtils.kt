/*
 * Persists GameInfo in the private "GameInfo" shared preferences, reached through the appContext
 * that BaseApplication sets.
 */
package com.calvafen.base.utils

import android.content.Context
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.mvvmlazy.base.appContext

object UserInfoUtils {
    val instance get() = this

    var userInfo: UserInfo? = null

    /**
     * Each read builds a fresh GameInfo from stored values, falling back to GameInfo's defaults of
     * 5 and 0, so changes to the returned object persist only when it is assigned back here.
     */
    var gameInfo: GameInfo
        get() = GameInfo().apply {
            strength = prefs().getInt("strength", strength)
            recordHighestScore = prefs().getLong("recordHighestScore", recordHighestScore)
        }
        set(value) = prefs().edit().putInt("strength", value.strength)
            .putLong("recordHighestScore", value.recordHighestScore).apply()

    private fun prefs() = appContext.getSharedPreferences("GameInfo", Context.MODE_PRIVATE)
}
