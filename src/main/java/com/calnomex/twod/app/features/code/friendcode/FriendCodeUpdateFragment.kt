/*
 * Lets the user type a friend code and submit it. The fragment acts as the view for
 * FriendCodeUpdatePresenter. A click builds a FriendCodeUpdateRequest, and the presenter reports
 * back through the view callbacks that toggle the progress dialog, show toasts or finish the
 * activity. The fragment's onStart and onStop are forwarded to the presenter.
 */
package com.calnomex.twod.app.features.code.friendcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.data.model.FriendCodeUpdateRequest
import com.calnomex.twod.data.model.FriendCodeUpdateResponse
import com.calnomex.twod.databinding.FragmentFriendCodeUpdateBinding

class FriendCodeUpdateFragment : BaseFragment(), FriendCodeUpdateView {

    companion object {

    }

    private lateinit var binding: FragmentFriendCodeUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendCodeUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Created when the fragment is constructed, before any view exists, with this fragment as its
     * view.
     */
    private val presenter = FriendCodeUpdatePresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {
        // The commission from settings fills the placeholder in lbl_friend_code_information.
        binding.tvFriendCodeInformation.setText(String.format(getString(R.string.lbl_friend_code_information), internalStorageManager.settings?.commission))

    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.btnFriendCodeUpdate.setOnClickListener {
            val friendCode = binding.edtFriendCode.text.toString()
            // Only an empty field is rejected; text made of spaces is still sent.
            if(friendCode.isEmpty()){
                binding.edtFriendCode.error = "Invalid Friend Code!"
                return@setOnClickListener
            }
            presenter.postFriendCodeUpdate(FriendCodeUpdateRequest(friendCode))
        }

    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        // The presenter is stopped before the fragment's own onStop runs.
        presenter.onStop()
        super.onStop()
    }

    override fun showLoading() {
        progressDialog.show(requireContext())
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        infoToast.show(message)
    }

    override fun showNetworkError() {
        infoToast.show("Network error.")
    }

    override fun showFriendCodeUpdateSuccess(response: FriendCodeUpdateResponse) {
        infoToast.show("Friend Code updated!")
        // Closes the hosting activity after a successful update.
        activity?.finish()
    }


}
