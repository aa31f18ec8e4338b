/*
 * Base activity that registers itself with AppManager, applies the status bar setup and creates
 * its view model from the first type argument. It then sets the content, running initData on the
 * activity and then on the view model. onResume is forwarded to the view model, and onDestroy
 * unregisters the activity.
 */
package com.calvafen.mvvmlazy.base.activity

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel> : FragmentActivity() {
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.addActivity(this)
        createStatusBarConfig().init()
        viewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        if (!initViewDataBinding()) setContentView(initContentView())
        initData()
        viewModel.initData()
    }

    /**
     * Works only when the concrete class directly extends a generic base with concrete type
     * arguments; otherwise the cast throws.
     */
    protected fun typeArgument(index: Int) =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.removeActivity(this)
    }

    open fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this)

    open fun initViewDataBinding() = false

    abstract fun initContentView(): Int

    abstract fun initVariableId(): Int

    open fun initData() {}

    fun showMessage(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
