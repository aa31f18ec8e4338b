// Stand-in for the rewarded video ad (no ad network here): the ad counts as watched.
package com.calvafen.base.ui.activity

import android.app.Activity
import android.os.Bundle

class AdRewardVideoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, intent)
        finish()
    }
}
