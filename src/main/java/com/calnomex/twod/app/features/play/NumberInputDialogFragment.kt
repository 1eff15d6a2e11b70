/*
 * Shows a dialog where the player enters one 3-digit or 4-digit number and a bet amount, then
 * passes them to a listener. newInstance puts the settings into the arguments and attaches the
 * listener. onCreateView sets the starting amount, and onStart fills in the labels and click
 * handlers. The add handler checks the number, optionally expands it into every ordering of its
 * digits, and checks the amount against the min and max. It then calls the listener once and
 * dismisses.
 */
package com.calnomex.twod.app.features.play

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.databinding.DialogNumberInputBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.DateTimeUtils
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import com.calnomex.twod.utils.extensions.vibrate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.koin.android.ext.android.inject
import timber.log.Timber

class NumberInputDialogFragment : BaseDialogFragment() {

    /**
     * Receives the checked amount and the number list, just before the dialog dismisses. It is
     * never called when a check fails.
     */
    interface OnNumberAddedListener {
        fun OnNumberAdded(amount: Int, numbers: List<String>)
    }

    var mListener: OnNumberAddedListener? = null
    private val internalStorageManager by inject<InternalStorageManager>()
    private lateinit var binding: DialogNumberInputBinding

    /**
     * These getters read the arguments on each access. A missing key gives an empty string or 0.
     */
    private val type: String get() = arguments?.getString("type").orEmpty()
    private val date: String get() = arguments?.getString("date").orEmpty()
    private val minAmount: Int get() = arguments?.getInt("minAmount") ?: 0
    private val maxAmount: Int get() = arguments?.getInt("maxAmount") ?: 0
    /**
     * The 1000 is replaced by minAmount in onCreateView, before any code reads it. Only the plus
     * and minus buttons change it, so an amount typed by hand is not read back: the next tap steps
     * from the last button value.
     */
    private var price = 1000

    companion object {
        /**
         * A type of "3D" selects 3-digit play and any other value selects 4-digit play. The values
         * go into the arguments, so they survive the dialog being recreated; the listener does not.
         */
        fun newInstance(type: String, date: String, minAmount: Int, maxAmount: Int, listener: OnNumberAddedListener): NumberInputDialogFragment {
            val fragment = NumberInputDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("type", type)
                putString("date", date)
                putInt("minAmount", minAmount)
                putInt("maxAmount", maxAmount)
            }
            fragment.mListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no listener to take its numbers, so it closes.
        if (mListener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNumberInputBinding.inflate(inflater, container, false)
        price = minAmount
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart can run more than once. Each run resets the amount field to the current price
        // and replaces the click listeners.
        setup()
        actions()

        showKeyboard()
    }

    private fun showKeyboard() {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun setup() {
        // Each branch reads the close time and multiplier from the settings for its own play type.
        // If the settings are null, the close time is an empty string.
        var targetTimeStr: String
        var multiply: Int?
        if (type == "3D") {
            binding.tvTitle.text = getString(R.string.title_play_3d)
            targetTimeStr = internalStorageManager.settings?.three_d_close_start_time ?: ""
            multiply = internalStorageManager.settings?.three_d_multiply
            // The length filter only stops extra typing. The add handler's regex still requires
            // exactly 3 or 4 digits.
            binding.edtNumber.filters = arrayOf(InputFilter.LengthFilter(3))
            binding.edtNumber.hint = getString(R.string.hint_enter_number)
        } else {
            binding.tvTitle.text = getString(R.string.title_play_4d)
            targetTimeStr = internalStorageManager.settings?.four_d_close_start_time ?: ""
            multiply = internalStorageManager.settings?.four_d_multiply
            binding.edtNumber.filters = arrayOf(InputFilter.LengthFilter(4))
            binding.edtNumber.hint = getString(R.string.hint_enter_number)
        }

        // US symbols always group with commas, for example 1500 becomes "1,500", which matches the
        // comma stripping in the add handler.
        val format = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.lblAmount.text = String.format(getString(R.string.lbl_3d_play_amount), format.format(maxAmount))
        binding.tvBalance.text = String.format(getString(R.string.lbl_kyats), internalStorageManager.customer?.balance.toCurrencyFormat())
        binding.tvDate.text = DateTimeUtils.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
        binding.tvCloseTime.text = String.format(resources.getString(R.string.lbl_close_time_mm), DateTimeUtils.getFormattedDate(targetTimeStr, "HH:mm", "h:mm a"))
        binding.tvMultiply.text = String.format(getString(R.string.three_d_multiply), multiply.toString())
        binding.edtAmount.setText(format.format(price))
    }

    private fun actions() {
        binding.ivCashIn.setOnClickListener {
            PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_IN)
        }

        binding.tvNumberAdd.setOnClickListener {
            requireContext().vibrate()

            // The number is trimmed before matching, and the regex allows ASCII-style digits only.
            // For example, "12" or "12a" fails in 3D mode.
            val number = binding.edtNumber.text.toString().trim()
            val regex = if (type == "3D") "^\\d{3}$".toRegex() else "^\\d{4}$".toRegex()

            if (!regex.matches(number)) {
                binding.edtNumber.error = "Invalid Number!"
                return@setOnClickListener
            }

            // With the round box ticked, "123" becomes six entries. Otherwise the list holds just
            // the typed number.
            val numberList = if (binding.cbRound.isChecked) {
                if (type == "3D") {
                    generateRoundNumberList3d(number)
                } else {
                    generateRoundNumberList4d(number)
                }
            } else {
                listOf(number)
            }

            // The commas shown by the "#,###" format are removed, so "1,500" parses as 1500.
            val amountStr = binding.edtAmount.text.toString().trim().replace(",", "")
            if (amountStr.isBlank()) {
                binding.edtAmount.error = "Invalid Amount!"
                return@setOnClickListener
            }

            // toInt throws on non-digit text or values beyond Int range, and the catch shows that
            // as an invalid amount. With min 100 and max 5000, "50" gets the min message and
            // "6000" gets the max message.
            try {
                if (amountStr.toInt() < minAmount || amountStr.toInt() > maxAmount) {
                    binding.edtAmount.error = if (amountStr.toInt() < minAmount) String.format(getString(R.string.lbl_amount_min), minAmount.toCurrencyFormat())
                        else String.format(getString(R.string.lbl_amount_max_short), maxAmount.toCurrencyFormat())
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                binding.edtAmount.error = "Invalid Amount!"
                return@setOnClickListener
            }

            // The listener gets one amount for the whole list, whether it holds one number or
            // many.
            mListener?.OnNumberAdded(amountStr.toInt(), numberList)
            dismiss()
        }

        // The button steps by minAmount and is capped at maxAmount. With min 100 and max 250, taps
        // go 100, 200, 250, and the field then stops changing.
        binding.ivPlus.setOnClickListener {
            if (price < maxAmount) {
                price += minAmount
                if (price > maxAmount) price = maxAmount
                binding.edtAmount.setText(DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price))
            }
        }

        // The button steps down by minAmount and never goes below it. With min 100, taps go 250,
        // 150, 100.
        binding.ivMinus.setOnClickListener {
            if (price > minAmount) {
                price -= minAmount
                if (price < minAmount) price = minAmount
                binding.edtAmount.setText(DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price))
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    // Builds digit orderings starting from each position; duplicates are kept in the result.
    private fun generateRoundNumberList3d(number: String): List<String> {
        // For each position, it adds the rotation that starts there plus the same rotation with
        // its last two digits swapped. For "123" this gives 123, 132, 231, 213, 312 and 321, which
        // are all six orderings. For "112" it gives 112, 121, 121, 112, 211 and 211.
        val baseList = mutableListOf<String>()
        for ((i, char1) in number.toCharArray().withIndex()) {
            val char2 = number.toCharArray()[(i + 1) % number.toCharArray().size]
            val char3 = number.toCharArray()[(i + 2) % number.toCharArray().size]
            baseList.add("$char1$char2$char3")
            baseList.add("${number.toCharArray()[i]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}")

            // The logging has no effect on the list.
            Timber.e("${number.toCharArray()[i]} ${number.toCharArray()[(i + 1) % number.toCharArray().size]} ${number.toCharArray()[(i + 2) % number.toCharArray().size]}")
            Timber.e("${number.toCharArray()[i]} ${number.toCharArray()[(i + 2) % number.toCharArray().size]} ${number.toCharArray()[(i + 1) % number.toCharArray().size]}")
        }

        // Only the log is de-duplicated; the list returned to the caller keeps every repeat.
        Timber.e(baseList.distinct().toString())
        return baseList
    }

    // Builds digit orderings starting from each position; duplicates are kept in the result.
    private fun generateRoundNumberList4d(number: String): List<String> {
        val baseList = mutableListOf<String>()
        // Each leading digit adds all six orderings of the other three, so the list always has 24
        // entries. For "1234", the first pass adds 1234, 1342, 1432, 1243, 1324 and 1423.
        for ((i, char1) in number.toCharArray().withIndex()) {
            val char2 = number.toCharArray()[(i + 1) % number.toCharArray().size]
            val char3 = number.toCharArray()[(i + 2) % number.toCharArray().size]
            val char4 = number.toCharArray()[(i + 3) % number.toCharArray().size]
            baseList.add("$char1$char2$char3$char4")
            baseList.add("${number.toCharArray()[i]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}")
            baseList.add("${number.toCharArray()[i]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}")
            baseList.add("${number.toCharArray()[i]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}")
            baseList.add("$char1$char3$char2$char4")
            baseList.add("$char1$char4$char2$char3")

            // Only the first four orderings of each pass are logged. The two built from char1 to
            // char4 are added to the list but not to the log.
            Timber.e("${number.toCharArray()[i]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}")
            Timber.e("${number.toCharArray()[i]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}")
            Timber.e("${number.toCharArray()[i]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}")
            Timber.e("${number.toCharArray()[i]}${number.toCharArray()[(i + 1) % number.toCharArray().size]}${number.toCharArray()[(i + 3) % number.toCharArray().size]}${number.toCharArray()[(i + 2) % number.toCharArray().size]}")
        }

        // As in the 3D version, the de-duplication applies only to the log, and all 24 entries are
        // returned.
        Timber.e(baseList.distinct().toString())
        return baseList
    }
}
