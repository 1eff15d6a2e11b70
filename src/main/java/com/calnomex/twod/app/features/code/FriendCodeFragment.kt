/*
 * Shows the user's own referral code, the referral message and any saved friend code, and routes
 * to the update screen. Listeners are wired once in onViewCreated, while setup runs in every
 * onStart. The displayed values are therefore refilled from settings and internalStorageManager
 * whenever the fragment becomes visible again. The add and update buttons both open
 * FriendCodeUpdateActivity; setup decides which of the two is visible.
 */
package com.calnomex.twod.app.features.code

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.code.friendcode.FriendCodeUpdateActivity
import com.calnomex.twod.databinding.FragmentFriendCodeBinding

class FriendCodeFragment : BaseFragment() {

    companion object {

    }

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var binding: FragmentFriendCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only click handlers are attached here; the text fields are filled later, in onStart.
        actions()
    }

    /**
     * Values are read on every start, so a friend code saved on the update screen shows on return.
     */
    private fun setup() {
        // A missing settings object or message leaves the field blank instead of failing.
        binding.tvFriendCodeInformation.setText(settings?.referral_message ?: "")
        binding.tvMyCode.setText(internalStorageManager.customer?.referral_code ?: "")
        binding.edtFriendCode.setText(internalStorageManager.customer?.friend_code ?: "")

        // Offer "add" when no friend code is set yet, otherwise "update"
        if(internalStorageManager.customer?.friend_code.isNullOrEmpty()){
            binding.vgFriendCodeUpdate.visibility = View.GONE
            binding.btnFriendCodeAdd.visibility = View.VISIBLE
        }else{
            binding.vgFriendCodeUpdate.visibility = View.VISIBLE
            binding.btnFriendCodeAdd.visibility = View.GONE
        }

    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.vgMyCode.setOnClickListener {
            val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text is currently shown, so an empty string is copied when the
            // customer has no referral code.
            val clipData = ClipData.newPlainText("referral_code", binding.tvMyCode.text.toString())
            clipBoard.setPrimaryClip(clipData)
            // errorDialog is reused for the confirmation, with a null title.
            errorDialog.show(requireContext(), null, getString(R.string.lbl_your_referral_code_copied))
        }

        binding.btnFriendCodeUpdate.setOnClickListener {
            FriendCodeUpdateActivity.start(requireContext())
        }

        // Leads to the same screen as the update button, so the add and update paths differ only
        // in which button setup shows.
        binding.btnFriendCodeAdd.setOnClickListener {
            FriendCodeUpdateActivity.start(requireContext())
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so binding is already set when setup reads and writes the
        // views.
        setup()
    }

}
