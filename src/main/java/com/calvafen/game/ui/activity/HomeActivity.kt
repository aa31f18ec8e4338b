/*
 * Home screen bound to HomeViewModel through the game_activity_home layout, with BR.viewModel as
 * its binding variable. It hides the system bars and only exits when back is pressed twice within
 * two seconds. A successful result for request code 65538 is the code HomeViewModel uses when it
 * launches the reward video activity. That result asks the view model to show a dialog granting 1
 * strength.
 */
package com.calvafen.game.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.calvafen.game.BR
import com.calvafen.game.R
import com.calvafen.game.databinding.GameActivityHomeBinding
import com.calvafen.game.ui.viewmodel.HomeViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity
import com.calvafen.mvvmlazy.utils.common.KLog

/**
 * Description：游戏小首页
 */


class HomeActivity : BaseVmDbActivity<HomeViewModel,GameActivityHomeBinding>() {


    override fun initContentView(): Int {
        return R.layout.game_activity_home
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {
        super.initData()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }


    override fun onResume() {
        super.onResume()
    }

    var mPressedTime: Long = 0

    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()//获取本次按键时间
        // Example: with mPressedTime 0, a press at 10000 ms shows the message and stores 10000. A
        // press at 11500 (difference 1500) exits. A press at 12001 (difference 2001) shows the
        // message again and restarts the window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            showMessage(getString(R.string.press_again_to_exit) + getString(R.string.public_app_name))

            mPressedTime = mNowTime
        } else {
            super.onBackPressed()//退出Activity
        }
    }


    //==========================================活动回调==========================================
    /**
     * 回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled video, returns here with no reward.
        if (resultCode != RESULT_OK) {
            return
        }
        val extras: Bundle? = data?.extras
        KLog.d("onActivityResult: $extras")
        when(requestCode){
            65538 -> {
                //激励广告的播放回调
                if (extras != null) {
                    viewModel.showStrengthClaimDialog(1)
                }
            }
        }

    }

    //==========================================活动回调==========================================
}
