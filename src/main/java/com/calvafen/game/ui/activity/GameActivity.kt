/*
 * Runs the game screen. initData reads a saved scale factor and derives the game's logical size
 * from the display size and that factor, storing both in the shared GameParam fields. It then
 * initialises Graphics and sets a new GameView as the content view. The view's listener saves a
 * new high score on game over and opens a popup to go home or restart. Resume and pause are passed
 * on to the view, Graphics is disposed on destroy, and the back key asks for confirmation before
 * leaving.
 */
package com.calvafen.game.ui.activity

import android.view.WindowManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.game.interfaces.IOnGameStatusListener
import com.calvafen.base.utils.DialogUtils
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.ui.dialog.GameOverPopupView
import com.calvafen.game.ui.view.GameParam
import com.calvafen.game.ui.view.GameView
import com.calvafen.game.ui.view.graphics.Graphics
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

class GameActivity : BaseVmActivity<BaseViewModel>() {


    var gameInfo: GameInfo? = null

    override fun initViewDataBinding(): Boolean {
        return true
    }

    override fun initContentView(): Int {
        return 0
    }

    override fun initVariableId(): Int {
        return 0
    }


    var gameView: GameView? = null
    override fun initData() {
        super.initData()
        GameParam.SCALE_SIZE =
            getSharedPreferences("Data", MODE_PRIVATE).getFloat("scale", 1.1f)
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        GameParam.SYSTEM_HEIGHT = display.height
        GameParam.SYSTEM_WIDTH = display.width
        // Example: a 1920 px display at scale 1.1 gives 1920 / 1.1 = 1745.45, which is truncated
        // to 1745.
        GameParam.GAME_HEIGHT = (GameParam.SYSTEM_HEIGHT / GameParam.SCALE_SIZE).toInt()
        GameParam.GAME_WIDTH = (GameParam.SYSTEM_WIDTH / GameParam.SCALE_SIZE).toInt()
        // Graphics is initialised before the GameView is constructed.
        Graphics.init(this)
        gameView = GameView(this, object : IOnGameStatusListener {
            override fun onClicked() {}
            override fun onOver(score: Int) {
                //更新最高分
                val record: GameInfo = UserInfoUtils.instance?.gameInfo!!
                // The stored record is replaced only when the score is strictly higher, so an
                // equal score leaves it untouched. The changed record is saved back through the
                // gameInfo setter.
                if (record.recordHighestScore < score.toLong()) {
                    record.recordHighestScore = score.toLong()
                    UserInfoUtils.instance?.gameInfo = record
                }
                showGameOverDialog(score)
            }

            override fun onPass() {}

            override fun onLose() {}
        })
        setContentView(gameView)
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun onResume() {
        super.onResume()
        // gameView is assigned in initData, so the null check covers lifecycle calls that arrive
        // before it is set.
        if (gameView != null) {
            gameView!!.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (gameView != null) {
            gameView!!.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Graphics.instance.dispose()
    }

    var mPressedTime: Long = 0

    override fun onBackPressed() {
        // This does not call super. The first lambda finishes the activity; the empty second
        // lambda leaves the game running.
        DialogUtils.showConfirmDialog(
            "温馨提示",
            "是否确认退出本次游戏?",
            {
                finish()
            },
            {})
    }


    /**
     * 显示游戏结束dialog
     */
    fun showGameOverDialog(score: Int) {
        // The popup is built on the activity AppManager reports as current and is shown through
        // XPopup with the application context.
        val popupView: GameOverPopupView =
            GameOverPopupView(AppManager.getAppManager().currentActivity()!!, score)
        XPopup.Builder(appContext).asCustom(popupView).show()
        // Listeners are attached after show(). If a button getter returns null, that button gets
        // no listener.
        popupView.getBtnGoHome()?.setOnClickListener {
            //回首页
            popupView.dialog.dismiss()
            finish()
        }

        popupView.getBtnRestart()?.setOnClickListener {
            //重新开始游戏
            popupView.dialog.dismiss()
            // Restart reuses the existing GameView instead of recreating the activity.
            gameView?.restart()
        }

    }


}
