/*
 * Shows a two-button alert on the activity AppManager added last, running onConfirm or onCancel by
 * the button pressed; it needs a registered activity.
 */
package com.calvafen.base.utils

import android.app.AlertDialog
import com.calvafen.mvvmlazy.base.AppManager

object DialogUtils {
    fun showConfirmDialog(title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        AlertDialog.Builder(AppManager.currentActivity())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}
