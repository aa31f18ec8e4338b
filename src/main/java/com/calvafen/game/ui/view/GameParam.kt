/*
 * Shared size globals; GAME_WIDTH and GAME_HEIGHT must be set before GameView or Graphics.
 */
package com.calvafen.game.ui.view

object GameParam {
    var SCALE_SIZE = 1f
    var SYSTEM_WIDTH = 0
    var SYSTEM_HEIGHT = 0
    var GAME_WIDTH = 0
    var GAME_HEIGHT = 0
}
