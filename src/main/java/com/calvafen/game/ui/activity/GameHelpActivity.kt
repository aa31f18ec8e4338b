/*
 * Shows the game help screen by giving the base activity the game_activity_help layout, with 0
 * returned as the binding variable id.
 */
package com.calvafen.game.ui.activity

import com.calvafen.game.R
import com.calvafen.game.ui.view.GameView
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

/**
 * Description：游戏帮助页
 */
class GameHelpActivity : BaseVmActivity<BaseViewModel>() {

    override fun initVariableId(): Int {
        return 0
    }



    override fun initContentView(): Int {
        return R.layout.game_activity_help
    }


    var gameView: GameView? = null

}
