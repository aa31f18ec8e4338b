/*
 * Binds the home layout to a HomeViewModel. Clicks on five buttons call its handlers, and the
 * strength and best-score texts show its gameInfo. setVariable stores the view model and requests
 * a rebind, and executeBindings then fills both texts.
 */
package com.calvafen.game.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.calvafen.game.BR
import com.calvafen.game.R
import com.calvafen.game.ui.viewmodel.HomeViewModel

/** Hand-written in the form the data binding compiler generates. */
class GameActivityHomeBinding private constructor(root: View) : ViewDataBinding(null as Any?, root, 2) {
    private var viewModel: HomeViewModel? = null
    private var dirty = true

    init {
        setRootTag(root)
        onClick(R.id.btn_start) { it.startOnClick() }
        onClick(R.id.btn_add_strength) { it.addStrengthOnClick() }
        onClick(R.id.btn_share) { it.shareOnClick() }
        onClick(R.id.btn_help) { it.helpOnClick() }
        onClick(R.id.btn_setting) { it.settingOnClick() }
    }

    /**
     * Clicks before a view model is set are ignored; a missing button id throws while binding.
     */
    private fun onClick(id: Int, action: (HomeViewModel) -> Unit) =
        root.findViewById<View>(id)!!.setOnClickListener { viewModel?.let(action) }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != BR.viewModel) return false
        viewModel = value as HomeViewModel?
        invalidateAll()
        return true
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings() = dirty

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        dirty = true
        return true
    }

    override fun executeBindings() {
        dirty = false
        // Slot 0 watches the LiveData and slot 1 the GameInfo inside it, so either a new value or
        // a strength change reaches onFieldChange, marks the binding dirty and refreshes both
        // texts.
        updateLiveDataRegistration(0, viewModel?.gameInfo)
        val gameInfo = viewModel?.gameInfo?.value
        updateRegistration(1, gameInfo)
        root.findViewById<TextView>(R.id.tv_strength)!!.text = "体力：${gameInfo?.strength}"
        root.findViewById<TextView>(R.id.tv_score)!!.text = "最高分：${gameInfo?.recordHighestScore}"
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = GameActivityHomeBinding(view)
    }
}
