// Stand-in for the XPopup library, which no registry here serves.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

class XPopup {
    class Builder(context: Context) {
        fun asCustom(popupView: CenterPopupView) = popupView
    }
}
