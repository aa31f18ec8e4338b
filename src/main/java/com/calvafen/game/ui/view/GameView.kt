/*
 * Runs a tap-to-rise game on a game area sized by GameParam: a square falls under gravity, taps
 * push it up, and a wall with a gap scrolls left. A Runnable re-posted every 16 ms runs step and
 * redraws until the game ends, and onPause and onResume remove and re-post it. Frames are drawn
 * into the shared Graphics bitmap in game units, which onDraw stretches over the view.
 */
package com.calvafen.game.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.calvafen.base.game.interfaces.IOnGameStatusListener
import com.calvafen.game.ui.view.graphics.Graphics
import kotlin.random.Random

/** Taps lift the falling square through the gaps in the walls. */
class GameView(context: Context, val listener: IOnGameStatusListener) : View(context) {
    private val gameWidth = GameParam.GAME_WIDTH.toFloat()
    private val gameHeight = GameParam.GAME_HEIGHT.toFloat()
    /**
     * Sizes are fractions of the area: a 720-wide area gives a 60 px square, a 120 px wall and the
     * square's left edge at 180.
     */
    private val size = gameWidth / 12
    private val squareX = gameWidth / 4
    private val wallWidth = gameWidth / 6
    private val gapHeight = gameHeight / 4
    private val paint = Paint().apply { textSize = size }
    private var squareY = 0f
    private var speed = 0f
    private var wallX = 0f
    private var gapY = 0f
    private var score = 0
    private var over = false
    private val frame: Runnable = Runnable {
        step()
        invalidate()
        if (!over) postDelayed(frame, 16)
    }

    init {
        restart()
    }

    fun restart() {
        squareY = (gameHeight - size) / 2
        speed = 0f
        score = 0
        over = false
        newWall()
        onResume()
    }

    fun onResume() {
        // Removing first keeps a single frame chain, so repeated calls never speed the game up.
        onPause()
        if (!over) post(frame)
    }

    fun onPause() = removeCallbacks(frame)

    private fun newWall() {
        wallX = gameWidth
        gapY = Random.nextFloat() * (gameHeight - gapHeight)
    }

    private fun step() {
        // On a 1500-high area gravity adds 1 px per frame to the speed, and a tap sets it to -15.
        speed += gameHeight / 1500
        squareY += speed
        wallX -= gameWidth / 150
        // The score rises once the wall's right edge passes the square's left edge, and the wall
        // respawns at the right.
        if (wallX + wallWidth < squareX) {
            score++
            listener.onPass()
            newWall()
        }
        // Overlap begins when the wall's left edge reaches the square's right edge; no other bound
        // is needed because a wall fully past was just replaced.
        val inWall = wallX < squareX + size && (squareY < gapY || squareY + size > gapY + gapHeight)
        if (squareY < 0 || squareY + size > gameHeight || inWall) {
            over = true
            listener.onLose()
            listener.onOver(score)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Taps after the game ends are ignored but still consumed.
        if (event.action == MotionEvent.ACTION_DOWN && !over) {
            speed = -gameHeight / 100
            listener.onClicked()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val graphics = Graphics.instance
        with(graphics.canvas) {
            drawColor(Color.CYAN)
            paint.color = Color.DKGRAY
            drawRect(wallX, 0f, wallX + wallWidth, gapY, paint)
            drawRect(wallX, gapY + gapHeight, wallX + wallWidth, gameHeight, paint)
            paint.color = Color.RED
            drawRect(squareX, squareY, squareX + size, squareY + size, paint)
            paint.color = Color.BLACK
            drawText(score.toString(), size, size * 2, paint)
        }
        canvas.drawBitmap(graphics.bitmap, null, Rect(0, 0, width, height), null)
    }
}
