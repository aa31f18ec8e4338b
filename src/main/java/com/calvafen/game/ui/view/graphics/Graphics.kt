/*
 * Holds one game-sized offscreen bitmap and its canvas; init must run after GameParam sizes are
 * set and before GameView draws.
 */
package com.calvafen.game.ui.view.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.calvafen.game.ui.view.GameParam

class Graphics private constructor() {
    val bitmap: Bitmap = Bitmap.createBitmap(GameParam.GAME_WIDTH, GameParam.GAME_HEIGHT, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    fun dispose() = bitmap.recycle()

    companion object {
        lateinit var instance: Graphics

        fun init(context: Context) {
            instance = Graphics()
        }
    }
}
