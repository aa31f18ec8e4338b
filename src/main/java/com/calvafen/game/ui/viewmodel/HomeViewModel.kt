/*
 * Backs the home screen. It holds user and game info as LiveData loaded from UserInfoUtils and
 * exposes click lambdas for the layout. Starting a game costs one strength, which is saved before
 * GameActivity opens. The add-strength popup's ad button starts AdRewardVideoActivity for request
 * code 65538; HomeActivity answers that result by calling showStrengthClaimDialog, whose receive
 * button adds strength and saves it. gameInfo is reloaded in onResume, so changes saved elsewhere,
 * such as a new high score from GameActivity, appear on return.
 */
package com.calvafen.game.ui.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.XPopup
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.ui.activity.GameActivity
import com.calvafen.game.ui.activity.GameHelpActivity
import com.calvafen.game.ui.dialog.StrengthClaimPopupView
import com.calvafen.game.ui.dialog.StrengthGainPopupView
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import java.util.UUID

/**
 * Description：首页
 */
class HomeViewModel : BaseViewModel() {
    var userInfo = MutableLiveData<UserInfo>()
    var gameInfo = MutableLiveData<GameInfo>()
    private var TAG = "HomeViewModel"

    override fun initData() {
        super.initData()
        userInfo.value = UserInfoUtils.instance?.userInfo
        // Both LiveData values are filled from the same UserInfoUtils instance that the click
        // handlers later write back to.
        gameInfo.value = UserInfoUtils.instance?.gameInfo
    }

    //开始游戏
    var startOnClick: () -> Unit = {
        if (gameInfo.value!!.strength > 0) {
            //每次开始游戏-1体力
            gameInfo.value!!.strength = gameInfo.value!!.strength - 1
            // The reduced strength is saved before the launch, so it stays spent however the game
            // ends. Example: strength 1 becomes 0 and opens the game; the next tap shows the
            // exhausted message.
            UserInfoUtils.instance!!.gameInfo = gameInfo.value!!
            startActivity(GameActivity::class.java)
        } else {
            showMessage("今天体力已耗尽~")
        }

    }


    //增加体力
    var addStrengthOnClick: () -> Unit = {
        showStrengthGainDialog()

    }


    //分享
    var shareOnClick: () -> Unit = { showMessage("待开放") }


    //帮助
    var helpOnClick: () -> Unit = {


        startActivity(GameHelpActivity::class.java)

    }

    //设置
    var settingOnClick: () -> Unit = {}

    /**
     * 激励领取的dialog
     */
    fun showStrengthGainDialog() {
        // The gain popup is built on the current activity with the argument 1.
        var popupView =
            StrengthGainPopupView(
                AppManager.getAppManager().currentActivity()!!,
                1
            )
        XPopup.Builder(appContext).asCustom(popupView).show()
        popupView.getBtnAdGain()?.setOnClickListener {
            //广告领取
            popupView.dialog.dismiss()
            val bundle = Bundle()
            // A new random UUID is sent as the "uuid" extra on each ad launch.
            val uuid = UUID.randomUUID().toString()// 获取一个随机的 Uuid
            bundle.putString("uuid", uuid)

//将参数传入跳转的Activity
            var activity = AppManager.getAppManager().currentActivity()
            // The ad activity is started from the current activity, so its result goes to that
            // activity's onActivityResult, where HomeActivity matches 65538.
            val intent = Intent(activity, AdRewardVideoActivity::class.java)
            intent.putExtras(bundle)
            //一定要用 startActivityForResult
            activity!!.startActivityForResult(intent, 65538)
        }
        // Giving up only closes the popup; strength is not changed.
        popupView.getBtnGiveUp()?.setOnClickListener {
            //放弃领取
            popupView.dialog.dismiss()


        }
    }

    /**
     * 显示确认领取体力的dialog
     * @param :strength 领取的体力
     */
    fun showStrengthClaimDialog(strength: Int) {
        var popupView =
            StrengthClaimPopupView(
                AppManager.getAppManager().currentActivity()!!,
                1
            )
        XPopup.Builder(appContext).asCustom(popupView).show()
        popupView.getBtnReceive()?.setOnClickListener {
            //广告领取
            popupView.dialog.dismiss()
            // Example: strength 0 plus a claimed 1 gives 1, which is then written back through
            // UserInfoUtils.
            gameInfo.value!!.strength = gameInfo.value!!.strength + strength
            UserInfoUtils.instance!!.gameInfo = gameInfo.value!!
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloading here shows the strength and score saved by other screens when the home screen
        // returns to the foreground.
        gameInfo.value = UserInfoUtils.instance?.gameInfo
    }
}
