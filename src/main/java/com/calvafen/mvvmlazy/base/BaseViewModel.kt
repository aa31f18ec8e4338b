/*
 * Base view model whose hooks BaseVmActivity calls; startActivity launches from AppManager's
 * current activity and throws when none is registered.
 */
package com.calvafen.mvvmlazy.base

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    open fun initData() {}

    open fun onResume() {}

    fun showMessage(text: String) = Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()

    fun startActivity(clz: Class<*>) = AppManager.currentActivity()!!.let { it.startActivity(Intent(it, clz)) }
}
