/*
 * Shows a wallet screen that switches between a guest login prompt and a logged-in wallet, and
 * sends its buttons to login, transaction history, cash-in or cash-out payment methods, or
 * external tutorial and help links. A WalletPresenter holds this fragment as its view; it is
 * started in onCreate and stopped in onDestroy. On every resume, a logged-in user's stored
 * customer data is drawn at once and presenter.getProfile() is called, and the fresh balance comes
 * back through showProfileResult. That balance is kept in a field so the show/hide toggle can
 * redraw it without a new request, and the toggle choice is saved through internalStorageManager.
 */
package com.calnomex.twod.app.features.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.app.features.transaction.TransactionsActivity
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.databinding.FragmentWalletBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.extensions.maskExceptLast
import com.calnomex.twod.utils.extensions.openUrl
import com.calnomex.twod.utils.extensions.toCurrencyFormat

class WalletFragment : BaseFragment(), WalletView {

    companion object {
        /**
         * Attaches an empty Bundle as arguments; nothing in this fragment reads them.
         */
        fun newInstance(): WalletFragment {
            val args = Bundle()
            val fragment = WalletFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentWalletBinding
    /**
     * Built when the fragment object is constructed, with this fragment passed as its view, so its
     * lifetime matches the fragment instance rather than the view.
     */
    private val presenter = WalletPresenter(this)

    /**
     * Last balance from showProfileResult. It stays null until the first profile result arrives,
     * so tapping show before then passes null to toCurrencyFormat.
     */
    private var balance: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with presenter.onStop() in onDestroy, so the presenter runs once per fragment
        // instance, not once per view.
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onStop()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned each time the view is recreated; touching binding before this runs throws,
        // because it is lateinit.
        binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        actions()
    }

    private fun setup() {

    }

    private fun actions() {
        binding.vgGuest.btnLogin.setOnClickListener {
            RegisterLoginActivity.start(requireContext())
        }
        binding.vgWalletActions.btnTransactionHistory.setOnClickListener {
            TransactionsActivity.start(requireContext())
        }
        // 1 = cash in, 2 = cash out
        binding.vgWalletActions.btnCashIn.setOnClickListener {
            PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_IN)
        }
        binding.vgWalletActions.btnCashOut.setOnClickListener {
            PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_OUT)
        }
        binding.vgBalance.ivShowBalance.setOnClickListener {
            // The two icons swap so only one is visible, and the saved flag lets showProfileResult
            // restore the same state after the next profile load.
            binding.vgBalance.ivHideBalance.visibility = View.VISIBLE
            binding.vgBalance.ivShowBalance.visibility = View.GONE
            binding.vgBalance.tvBalance.text = balance.toCurrencyFormat()
            internalStorageManager.saveShowBalance(true)
        }
        binding.vgBalance.ivHideBalance.setOnClickListener {
            binding.vgBalance.ivHideBalance.visibility = View.GONE
            binding.vgBalance.ivShowBalance.visibility = View.VISIBLE
            binding.vgBalance.tvBalance.text = getString(R.string.lbl_kyats_placeholder)
            internalStorageManager.saveShowBalance(false)
        }
        binding.vgTutorials.btnHowToUseVideo.setOnClickListener {
            // The URL is null when no settings are stored, because getSettings() is read through a
            // safe call.
            requireContext().openUrl(internalStorageManager.getSettings()?.how_to_video)
        }
        binding.vgTutorials.btnHowToPlayVideo.setOnClickListener {
            requireContext().openUrl(internalStorageManager.getSettings()?.how_to_play)
        }
        binding.vgTutorials.btnCashInVideo.setOnClickListener {
            requireContext().openUrl(internalStorageManager.getSettings()?.cash_in_video)
        }
        binding.vgTutorials.btnCashOutVideo.setOnClickListener {
            requireContext().openUrl(internalStorageManager.getSettings()?.cash_out_video)
        }
        binding.vgHelp.btnViber.setOnClickListener {
            requireContext().openUrl(internalStorageManager.getSettings()?.viber)
        }
        binding.vgHelp.btnTelegram.setOnClickListener {
            requireContext().openUrl(internalStorageManager.getSettings()?.telegram)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from RegisterLoginActivity after logging in
        // switches to the wallet view and refreshes the profile.
        if (internalStorageManager.isLoggedIn()) {
            val customer = internalStorageManager.getCustomer()
            binding.vgGuest.root.visibility = View.GONE
            binding.vgWallet.visibility = View.VISIBLE
            // Clips the photo to the view's outline, so the loaded image takes the outline's
            // shape.
            binding.vgProfile.ivPhoto.clipToOutline = true
            Glide.with(this)
                .load(customer?.profile)
                .error(R.drawable.ic_profile_pic)
                .into(binding.vgProfile.ivPhoto)
            binding.vgProfile.tvName.text = customer?.name.orEmpty()
            // If the stored phone is null, the text is set to null and the field shows empty.
            binding.vgProfile.tvPhone.text = customer?.phone?.maskExceptLast()
            // Stored data is shown first. The balance is filled in only when the profile result
            // arrives in showProfileResult.
            presenter.getProfile()
        } else {
            binding.vgGuest.root.visibility = View.VISIBLE
            binding.vgWallet.visibility = View.GONE
        }
    }

    override fun showLoading() {
        // Skips the dialog when the fragment is no longer attached to a context.
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            val alert = AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            alert.create()
            alert.show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            val alert = AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retrying repeats the same profile request, so a repeated network failure
                    // shows this dialog again.
                    presenter.getProfile()
                }
            alert.create()
            alert.show()
        }
    }

    override fun showProfileResult(result: LoginResponse) {
        // The balance is kept even when hidden, so a later show tap can display it. For example,
        // if getShowBalance() is true, the hide icon and the formatted balance appear. If it is
        // false, the show icon and the placeholder label appear.
        balance = result.customer?.balance
        if (internalStorageManager.getShowBalance()) {
            binding.vgBalance.ivHideBalance.visibility = View.VISIBLE
            binding.vgBalance.ivShowBalance.visibility = View.GONE
            binding.vgBalance.tvBalance.text = result.customer?.balance.toCurrencyFormat()
        } else {
            binding.vgBalance.ivHideBalance.visibility = View.GONE
            binding.vgBalance.ivShowBalance.visibility = View.VISIBLE
            binding.vgBalance.tvBalance.text = getString(R.string.lbl_kyats_placeholder)
        }
    }
}
