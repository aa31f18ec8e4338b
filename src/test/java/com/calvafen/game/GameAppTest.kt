/*
 * Robolectric tests drive the home and game screens through taps, back presses, dialogs, toasts
 * and started activities, then check the texts shown and the GameInfo saved in preferences.
 * Helpers run the main looper, launch activities and tap views in an activity or in the latest
 * dialog.
 */
package com.calvafen.game

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.ui.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameAppTest {
    /**
     * Runs main-looper tasks due within the given time, so GameView frames and posted rebinds get
     * to run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Starts HomeActivity with the package's launcher intent and idles once so the first bindings
     * run.
     */
    private fun home() = buildActivity(HomeActivity::class.java,
        getApplication().packageManager.getLaunchIntentForPackage("com.calvafen.game")).setup().also { idle() }

    private fun game() = buildActivity(GameActivity::class.java).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text

    private fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Taps inside the most recently shown dialog, which is how the popups' buttons are reached.
     */
    private fun tap(id: Int) = getLatestDialog().findViewById<View>(id)!!.performClick()

    /**
     * Takes the next started activity off the queue, so each call sees a new one, or null when
     * nothing was started.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun launcherStartsHome() {
        val home = home().get()
        // Fresh preferences give GameInfo's defaults, strength 5 and best 0.
        assertEquals("体力：5", home.text(R.id.tv_strength))
        assertEquals("最高分：0", home.text(R.id.tv_score))
    }

    @Test
    fun startSpendsOneStrengthUntilNoneIsLeft() {
        val controller = home()
        val home = controller.get()
        home.tap(R.id.btn_start)
        assertEquals(GameActivity::class.java.name, started(home))
        assertEquals(4, UserInfoUtils.gameInfo.strength)
        // The resume is forwarded to the view model's onResume, after which the text must show the
        // saved 0.
        UserInfoUtils.gameInfo = GameInfo(0)
        controller.pause().resume()
        idle()
        assertEquals("体力：0", home.text(R.id.tv_strength))
        home.tap(R.id.btn_start)
        assertEquals("今天体力已耗尽~", getTextOfLatestToast())
        assertNull(started(home))
    }

    @Test
    fun watchedAdWinsOneStrengthAndGivingUpNone() {
        val home = home().get()
        home.tap(R.id.btn_add_strength)
        tap(R.id.btn_give_up)
        assertFalse(getLatestDialog().isShowing)
        home.tap(R.id.btn_add_strength)
        tap(R.id.btn_ad_gain)
        // The ad screen is started for a result carrying a uuid extra; feeding that result back
        // and then tapping receive must raise strength from 5 to 6.
        val ad = shadowOf(home).nextStartedActivityForResult
        assertNotNull(ad.intent.getStringExtra("uuid"))
        shadowOf(home).receiveResult(ad.intent, Activity.RESULT_OK, ad.intent)
        tap(R.id.btn_receive)
        idle()
        assertEquals("体力：6", home.text(R.id.tv_strength))
        assertEquals(6, UserInfoUtils.gameInfo.strength)
    }

    @Test
    fun shareIsNotOpenYetAndHelpOpensTheHelpPage() {
        val home = home().get()
        home.tap(R.id.btn_share)
        assertEquals("待开放", getTextOfLatestToast())
        home.tap(R.id.btn_help)
        assertEquals(GameHelpActivity::class.java.name, started(home))
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesHome() {
        val home = home().get()
        home.onBackPressed()
        assertEquals("再按一次退出方块跳跳", getTextOfLatestToast())
        assertEquals(1, shownToastCount())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun runWithoutTapsEndsAndOnlyAHigherScoreBecomesTheBest() {
        val game = game()
        // Without taps the square falls out of the area after about 38 frames (about 0.6 s), long
        // before the wall arrives, so the run ends with score 0.
        idle(1)
        val over = getLatestDialog()
        assertEquals("得分：0", over.findViewById<TextView>(R.id.tv_content)!!.text)
        tap(R.id.btn_restart)
        idle(1)
        // Restart must close the old popup and show a new one when the next run ends.
        assertFalse(over.isShowing || over == getLatestDialog())
        tap(R.id.btn_go_home)
        assertTrue(game.isFinishing)
        // Calling the listener directly checks that a lower later score does not replace the saved
        // best.
        game.gameView!!.listener.onOver(7)
        game.gameView!!.listener.onOver(3)
        assertEquals(7L, UserInfoUtils.gameInfo.recordHighestScore)
    }

    @Test
    fun backInTheGameAsksBeforeLeaving() {
        val game = game()
        // Cancel first must keep the game open; confirm second must finish it.
        for (button in listOf(AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE)) {
            assertFalse(game.isFinishing)
            game.onBackPressed()
            val ask = getLatestDialog() as AlertDialog
            assertEquals("是否确认退出本次游戏?", shadowOf(ask).message)
            ask.getButton(button).performClick()
            idle()
        }
        assertTrue(game.isFinishing)
    }
}
