/*
 * Hosts the history screen: it uses its view binding as the content view and closes the activity
 * when the back icon is tapped.
 */
package com.calnomex.twod.app.features.history

import android.os.Bundle
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.databinding.ActivityHistoryBinding

class HistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { this.finish() }
    }

    companion object
}
