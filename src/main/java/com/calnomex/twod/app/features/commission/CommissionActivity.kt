/*
 * Shows the commission screen by setting activity_commission as its content view and adds nothing
 * beyond BaseActivity.
 */
package com.calnomex.twod.app.features.commission

import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class CommissionActivity: BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission)
    }
}
