/*
 * Shows the password reset screen with a list of service phone numbers from stored settings and a
 * back button that closes the host activity. It reads a phone extra from the activity intent once
 * the view exists, and forwards onStart and onStop to its presenter, which keeps this fragment as
 * its view only while started.
 */
package com.calnomex.twod.app.features.password.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.profile.PhoneItemRecyclerAdapter
import com.calnomex.twod.databinding.FragmentPasswordResetBinding

class PasswordResetFragment : BaseFragment(), PasswordResetView {

    companion object

    private lateinit var binding: FragmentPasswordResetBinding

    private val presenter = PasswordResetPresenter(this)
    private var phone: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty string when the activity, its intent or the extra is missing.
        phone = activity?.intent?.getStringExtra("phone") ?: ""
        setup()
        actions()
    }

    private fun setup() {
        binding.rvPhones.adapter = PhoneItemRecyclerAdapter(
            getInternalStorageManager().getSettings()?.service_phone_numbers ?: listOf()
        )
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // Detaches the presenter before the fragment's own stop work runs.
        presenter.onStop()
        super.onStop()
    }
}
