/*
 * Asks for a whole-number amount between a minimum and maximum and passes a valid one to a
 * listener before closing. newInstance stores the bounds in the arguments and sets the listener.
 * onStart shows the minimum, wires the buttons and asks for the keyboard. OK trims the text and
 * checks it against the bounds, then either shows an error on the field or reports the amount and
 * dismisses.
 */
package com.calnomex.twod.app.features.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.databinding.DialogAmountInputBinding
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountInputDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogAmountInputBinding

    /**
     * The bounds are read from the arguments on each use; with no arguments both are 0, so only 0
     * passes.
     */
    private val minAmount: Int get() = arguments?.getInt("minAmount") ?: 0
    private val maxAmount: Int get() = arguments?.getInt("maxAmount") ?: 0

    var mListener: OnAmountSelectedListener? = null

    companion object {
        fun newInstance(minAmount: Int, maxAmount: Int, listener: OnAmountSelectedListener): AmountInputDialogFragment {
            val  fragment = AmountInputDialogFragment()
            // The amounts go into the arguments, so they survive the dialog being recreated.
            fragment.arguments = Bundle().apply {
                putInt("minAmount", minAmount)
                putInt("maxAmount", maxAmount)
            }
            fragment.mListener = listener

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no listener to take its amount, so it closes.
        if (mListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAmountInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so labels and click listeners are set again, replacing the
        // earlier ones.
        setup()
        actions()
        showKeyboard()
    }

    private fun showKeyboard() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun setup() {
        // US symbols fix comma grouping whatever the device locale, so 1000 shows as "1,000".
        val minAmtLabel = String.format(getString(R.string.lbl_amount_min), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(minAmount))
        binding.tvAmountLabel.text = minAmtLabel
    }

    private fun actions() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnOk.setOnClickListener {
            val amount = binding.edtAmount.text.toString().trim()
            if (amount.isNotBlank()) {
                try {
                    // With min 100 and max 5000, "50" shows the minimum message, "6000" the
                    // maximum one, and "100" or "5000" pass.
                    if (amount.toInt() < minAmount || amount.toInt() > maxAmount) {
                        binding.edtAmount.error = if (amount.toInt() < minAmount) String.format(getString(R.string.lbl_amount_min), minAmount.toCurrencyFormat())
                            else String.format(getString(R.string.lbl_amount_max_short), maxAmount.toCurrencyFormat())
                        return@setOnClickListener
                    }
                } catch (e: Exception) {
                    // toInt throws for text that is not an integer or lies outside the Int range,
                    // such as "12a" or "99999999999".
                    binding.edtAmount.error = "Invalid Amount!"
                    return@setOnClickListener
                }
                // The listener is called before dismiss; if it is null, the amount is dropped but
                // the dialog still closes.
                mListener?.onAmountSelected(amount.toInt())
                dismiss()
            } else {
                binding.edtAmount.error = "Invalid Amount!"
            }
        }
    }

    interface OnAmountSelectedListener {
        fun onAmountSelected(amount: Int)
    }
}
