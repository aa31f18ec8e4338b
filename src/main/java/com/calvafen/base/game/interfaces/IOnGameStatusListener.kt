/*
 * GameView calls these on taps, passed walls, and at game end with the score.
 */
package com.calvafen.base.game.interfaces

interface IOnGameStatusListener {
    fun onClicked()
    fun onOver(score: Int)
    fun onPass()
    fun onLose()
}
