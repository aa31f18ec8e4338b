/*
 * Inflates the content layout and binds it through the static bind method of the second type
 * argument's class, hands over the view model under initVariableId, and makes the activity the
 * lifecycle owner so LiveData updates reach the views.
 */
package com.calvafen.mvvmlazy.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.calvafen.mvvmlazy.base.BaseViewModel

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    override fun initViewDataBinding(): Boolean {
        val view = layoutInflater.inflate(initContentView(), null)
        val binding = typeArgument(1).getMethod("bind", View::class.java).invoke(null, view) as DB
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = this
        setContentView(view)
        return true
    }
}
