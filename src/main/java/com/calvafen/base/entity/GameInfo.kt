/*
 * Holds a strength count and best score; changing strength notifies data-binding observers through
 * notifyChange.
 */
package com.calvafen.base.entity

import androidx.databinding.BaseObservable

class GameInfo(strength: Int = 5, var recordHighestScore: Long = 0) : BaseObservable() {
    var strength = strength
        set(value) {
            field = value
            notifyChange()
        }
}

/** The app has no sign-in. */
class UserInfo
