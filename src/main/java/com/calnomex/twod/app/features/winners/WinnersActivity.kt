package com.calnomex.twod.app.features.winners

import android.os.Bundle
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseActivity

class WinnersActivity : BaseActivity() {

    companion object

    /**
     * Only sets the activity_winners layout; there is no other setup here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winners)
    }
}
