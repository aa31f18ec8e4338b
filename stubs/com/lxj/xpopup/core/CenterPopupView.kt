// Stand-in for XPopup's CenterPopupView: show() opens the layout in a plain Dialog.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

abstract class CenterPopupView(context: Context) : FrameLayout(context) {
    lateinit var dialog: Dialog

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    fun show() {
        inflate(context, getImplLayoutId(), this)
        onCreate()
        dialog = Dialog(context)
        dialog.setContentView(this)
        dialog.show()
    }
}
