/*
 * Builds centered popups that inflate a layout and write a message into its tv_content view when
 * created. Each subclass picks the layout and message and exposes its buttons for callers to wire.
 */
package com.calvafen.game.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.calvafen.game.R
import com.lxj.xpopup.core.CenterPopupView

abstract class MessagePopupView(context: Context, private val layoutId: Int, private val message: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId() = layoutId

    override fun onCreate() {
        // Runs after the layout is inflated, so tv_content exists here.
        findViewById<TextView>(R.id.tv_content)!!.text = message
    }
}

class GameOverPopupView(context: Context, score: Int) :
    MessagePopupView(context, R.layout.game_dialog_over, "得分：$score") {
    /**
     * Buttons are looked up in the inflated layout, so these return null until the popup has been
     * shown.
     */
    fun getBtnGoHome(): Button? = findViewById(R.id.btn_go_home)

    fun getBtnRestart(): Button? = findViewById(R.id.btn_restart)
}

class StrengthGainPopupView(context: Context, strength: Int) :
    MessagePopupView(context, R.layout.game_dialog_strength_gain, "看广告可获得${strength}点体力") {
    fun getBtnAdGain(): Button? = findViewById(R.id.btn_ad_gain)

    fun getBtnGiveUp(): Button? = findViewById(R.id.btn_give_up)
}

class StrengthClaimPopupView(context: Context, strength: Int) :
    MessagePopupView(context, R.layout.game_dialog_strength_claim, "恭喜获得${strength}点体力") {
    fun getBtnReceive(): Button? = findViewById(R.id.btn_receive)
}
