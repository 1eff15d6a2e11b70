/*
 * Lets the user build and submit a list of 3D or 4D number bets. The activity's "key" extra picks
 * which group of stored settings is used for the amount limits, title, cashback and close time.
 * The presenter then loads play settings, which fill in the draw date, the blocked numbers and the
 * per-number booking info. Numbers from the input dialog become PlayItem rows, with amounts
 * clamped to what is still available for that number. Row events arriving through RxBus change
 * those amounts, and every change recomputes the totals before the play button validates the list
 * and posts it through the presenter.
 */
package com.calnomex.twod.app.features.play3d

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hwangjr.rxbus.annotation.Subscribe
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.app.features.play.AmountInputDialogFragment
import com.calnomex.twod.app.features.play.NumberInputDialogFragment
import com.calnomex.twod.data.model.NumberInfo
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayItemChangeEvent
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.databinding.FragmentPlay3dBinding
import com.calnomex.twod.utils.DateTimeUtils
import timber.log.Timber
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class Play3dFragment : BaseFragment(), Play3dView {

    companion object

    /**
     * The presenter is built with this fragment as its view. It is started in onCreate and stopped
     * in onDestroy, so it outlives the fragment's view.
     */
    private val presenter = Play3dPresenter(this)

    private var play3dItemRecyclerAdapter: Play3dItemRecyclerAdapter? = null
    /**
     * Only the exact value "3D" selects the 3D settings; any other value, including an empty or
     * missing extra, falls through to the 4D branches.
     */
    private var key = ""

    private lateinit var binding: FragmentPlay3dBinding
    private var qty = 0
    private var totalAmount = 0
    /**
     * Stays empty until showPlaySettingsSuccess runs. It is sent in each PlayRequest and is the
     * signal the network-error retry checks.
     */
    private var date = ""

    private var blockedNumberList = listOf<String>()
    private var numberInfoList = listOf<NumberInfo>()

    /**
     * This same list instance is handed to the adapter, so every mutation here must be followed by
     * a notify call and by calculateTotalAmount to keep the rows and totals in step.
     */
    private val itemList = ArrayList<PlayItem>()

    /**
     * These defaults of 1000 remain whenever the stored settings or the matching field are null.
     */
    private var minAmount = 1000
    private var maxAmount = 1000
    private var price = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding = FragmentPlay3dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        key = activity?.intent?.getStringExtra("key").orEmpty()
        if (key == "3D") {
            minAmount = internalStorageManager.getSettings()?.three_d_min_amount ?: minAmount
            maxAmount = internalStorageManager.getSettings()?.three_d_max_amount ?: maxAmount
        } else {
            minAmount = internalStorageManager.getSettings()?.four_d_min_amount ?: minAmount
            maxAmount = internalStorageManager.getSettings()?.four_d_max_amount ?: maxAmount
        }
        // The starting stake equals the minimum; the number dialog overwrites it with the amount
        // entered.
        price = minAmount
        setup()
        actions()
        // Settings are requested only after setup has created the adapter and views, since the
        // success callback writes into the binding and recalculates totals.
        presenter.getPlaySettings(key)
    }

    private fun setup() {
        var title = ""
        var cashBackPercentage: Int? = null
        var closeStartTime: String? = null
        val multiply: Int
        if (key.equals("3D")) {
            title = getString(R.string.title_play_3d)
            cashBackPercentage = internalStorageManager?.getSettings()?.three_d_cashback_percentage
            closeStartTime = internalStorageManager?.getSettings()?.three_d_close_start_time
            // The multiplier is a hard precondition: the !! requires both the stored settings and
            // this field to be non-null.
            multiply = internalStorageManager?.getSettings()?.three_d_multiply!!
        } else {
            title = getString(R.string.title_play_4d)
            cashBackPercentage = internalStorageManager?.getSettings()?.four_d_cashback_percentage
            closeStartTime = internalStorageManager?.getSettings()?.four_d_close_start_time
            multiply = internalStorageManager?.getSettings()?.four_d_multiply!!
        }
        binding.tvTitle.text = title

        // The cashback label is hidden entirely when the setting is null, rather than showing a
        // zero percentage.
        if (cashBackPercentage != null) {
            binding.tvCashBack.visibility = View.VISIBLE
            binding.tvCashBack.text = String.format(
                resources.getString(R.string.lbl_cashback_percentage_placeholder),
                cashBackPercentage
            )
        } else {
            binding.tvCashBack.visibility = View.GONE
        }

        // The stored close time is passed with input pattern HH:mm and output pattern h:mm a; a
        // null time becomes an empty string first.
        binding.tvCloseTime.text = String.format(
            resources.getString(R.string.lbl_close_time_mm),
            DateTimeUtils.getFormattedDate(closeStartTime.orEmpty(), "HH:mm", "h:mm a")
        )

        // US symbols fix the grouping separator to a comma regardless of device locale, so 12500
        // renders as 12,500.
        val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvTotalAmount.text = String.format(
            resources.getString(R.string.total_amount_placeholder),
            decimalFormat.format(totalAmount)
        )

        val linearLayoutManager = LinearLayoutManager(context)

        binding.rv3dNumber.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )

        binding.rv3dNumber.layoutManager = linearLayoutManager

        play3dItemRecyclerAdapter = Play3dItemRecyclerAdapter(itemList, multiply)
        binding.rv3dNumber.adapter = play3dItemRecyclerAdapter
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }
        binding.ivClear.setOnClickListener {
            itemList.clear()
            play3dItemRecyclerAdapter?.notifyDataSetChanged()
            calculateTotalAmount()
        }
        binding.ivPlus.setOnClickListener {
            showNumberInputDialog();
        }
        binding.tvPlay.setOnClickListener {
            Timber.e(itemList.toString())
            // Validation runs in order: an empty list stops first, then zero-amount rows; only a
            // list passing both reaches the confirmation dialog.
            if (itemList.isEmpty()) {
                showMessage("Please select a number to play!")
                return@setOnClickListener
            }
            // A zero amount arises when a number's availableAmount was 0. For example, a number
            // with no entry in numberInfoList gets max 0 and current 0, so available is 0 and its
            // amount is min(price, 0) = 0.
            val zeroAmountItemList = itemList.filter { it.amount == 0 }
            if (zeroAmountItemList.isNotEmpty()) {
                showInvalidNumberDialog(zeroAmountItemList.map { it.number })
                return@setOnClickListener
            }
            val alertDialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.title_play_confirmation_dialog))
                .setPositiveButton(getString(R.string.btn_play)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    if (key.equals("3D")) {
                        // The whole live itemList is sent with the loaded date and an empty second
                        // field; the endpoint is chosen by the same key test as setup.
                        presenter.postPlay3d(PlayRequest(date, "", itemList))
                    } else {
                        presenter.postPlay4d(PlayRequest(date, "", itemList))
                    }
                }
                .setNeutralButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                .create()
            alertDialog.show()
        }
    }

    private fun showNumberInputDialog() {
        NumberInputDialogFragment.newInstance(key, date,
            minAmount, maxAmount, object : NumberInputDialogFragment.OnNumberAddedListener {
                override fun OnNumberAdded(amount: Int, enteredNumberList: List<String>) {
                    // The entered amount is capped at the game maximum; with maxAmount 5000, an
                    // entry of 7000 becomes 5000.
                    price = amount
                    if (price > maxAmount) {
                        price = maxAmount
                    }
                    val invalidNumberList = mutableListOf<String>()
                    enteredNumberList.forEach { value ->
                        if (!blockedNumberList.contains(value)) {
                            // A number already in the list is skipped silently. It keeps its
                            // existing amount and is not reported as invalid.
                            val existingItem = itemList.firstOrNull { it.number.equals(value) }
                            if (existingItem == null) {
                                val numberInfo = numberInfoList.firstOrNull { it.number.equals(value) }
                                val currentAmount = numberInfo?.current_amount ?: 0
                                // This local shadows the fragment's maxAmount inside the loop and
                                // holds the per-number limit from the settings response.
                                val maxAmount = numberInfo?.max_amount ?: 0
                                val availableAmount = maxAmount - currentAmount
                                // Each new row goes to index 0, so the newest entries show first
                                // and a batch appears in reverse entry order. With per-number max
                                // 10000, current 8000 and price 5000, available is 2000 and the
                                // row's amount is 2000.
                                itemList.add(
                                    0, PlayItem(
                                        value,
                                        if (price > availableAmount) availableAmount else price,
                                        currentAmount, maxAmount, availableAmount, false, true)
                                )
                            }
                        } else {
                            invalidNumberList.add(value)
                        }
                    }
                    // Only blocked numbers are reported back; duplicates are not.
                    if (invalidNumberList.isNotEmpty()) {
                        showInvalidNumberDialog(invalidNumberList)
                    }
                    play3dItemRecyclerAdapter?.notifyDataSetChanged()
                    calculateTotalAmount()
                }
            }
        ).show(childFragmentManager, "AmountInputDialog")
    }

    override fun showLoading() {
        context?.let { getProgressDialog().show(it) }
    }

    override fun hideLoading() {
        getProgressDialog().dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton(this@Play3dFragment.resources.getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                run {
                    dialog.dismiss()
                }
            }
            alertDialog.create()
            alertDialog.show()
        }
    }

    override fun showNetworkError() {
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
            alertDialog.setMessage(this@Play3dFragment.resources.getString(R.string.error_message_network))
            alertDialog.setPositiveButton(this@Play3dFragment.resources.getString(R.string.retry)) { dialog: DialogInterface, _: Int ->
                run {
                    dialog.dismiss()
                    // The play settings are asked for again when they never arrived.
                    if (date.isEmpty()) presenter.getPlaySettings(key)
                }
            }
            alertDialog.create()
            alertDialog.show()
        }
    }

    override fun showPlaySuccess() {
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(this@Play3dFragment.resources.getString(R.string.success))
                .setPositiveButton(this@Play3dFragment.resources.getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                    run {
                        dialog.dismiss()
                        // The dialog cannot be cancelled, so pressing OK is the only way out, and
                        // it opens the landing screen.
                        LandingActivity.start(requireContext())
                    }
                }
            alertDialog.create()
            alertDialog.show()
        }
    }

    override fun showPlaySettingsSuccess(response: PlaySettingsResponse) {
        date = response.date
        // The first block entry whose date is a prefix of the response date wins. A day-only entry
        // therefore matches a full timestamp on that day. With no match, no numbers are blocked.
        val blockNumber = response.block_numbers.firstOrNull {
            response.date.startsWith(it.date)
        }
        blockedNumberList = blockNumber?.numbers ?: listOf()
        numberInfoList = response.info
        // The draw date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy" for display.
        binding.tvDate2D.text = DateTimeUtils.getFormattedDate(
            date, "yyyy-MM-dd HH:mm:ss",
            "dd MMM yyyy"
        )

        calculateTotalAmount()
        // Once the limits and blocked numbers are known, the number dialog opens on its own,
        // unless the screen has been left; then + opens it.
        if (!isStateSaved) showNumberInputDialog()
    }

    private fun calculateTotalAmount() {
        // The count includes only rows flagged isSelected, while the total below sums every row's
        // amount regardless of that flag.
        qty = itemList.count { it.isSelected }

        totalAmount = 0
        for (item in itemList) {
            totalAmount += item.amount
        }
        binding.tvTotalNumber.text = String.format(resources.getString(R.string.total_number), qty.toString())

        val decimalFormat = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        binding.tvTotalAmount.text = String.format(
            resources.getString(R.string.total_amount_placeholder),
            decimalFormat.format(totalAmount)
        )
    }

    private fun showInvalidNumberDialog(invalidNumberList: List<String>) {
        // Shows the fixed message followed by the offending numbers joined with ", " and a closing
        // period.
        showMessage("\u1012\u102e\u1014\u1036\u1015\u102b\u1010\u103a\u1010\u103d\u1031\u1010\u1031\u102c\u1037 \u1011\u102d\u102f\u1038\u101c\u102d\u102f\u1037\u1019\u101b\u1010\u1031\u102c\u1037\u1015\u102b!\n${invalidNumberList.joinToString(", ")}.")
    }

    // Event types: 1 = delete, 2 = increment, 3 = decrement, 4 = edit amount
    @Subscribe
    fun onItemChange(playItemChangeEvent: PlayItemChangeEvent) {
        // The position comes from the row that raised the event and indexes directly into
        // itemList, the list the adapter shows.
        when (playItemChangeEvent.type) {
            PlayItemChangeEvent.ITEM_REMOVE -> {
                // Removal shifts every later row down by one, which is why notifyItemRemoved is
                // used instead of a full refresh.
                itemList.removeAt(playItemChangeEvent.position)
                play3dItemRecyclerAdapter?.notifyItemRemoved(playItemChangeEvent.position)
                calculateTotalAmount()
            }
            PlayItemChangeEvent.ITEM_PLUS -> {
                // The amount rises by one minAmount step only while below availableAmount, then is
                // clamped. With available 2500, amount 2000 and step 1000, it becomes 3000 and is
                // clamped to 2500.
                if (itemList.get(playItemChangeEvent.position).amount < itemList.get(playItemChangeEvent.position).availableAmount) {
                    itemList.get(playItemChangeEvent.position).amount += minAmount
                    if (itemList.get(playItemChangeEvent.position).amount > itemList.get(playItemChangeEvent.position).availableAmount) {
                        itemList.get(playItemChangeEvent.position).amount = itemList.get(playItemChangeEvent.position).availableAmount
                    }
                    play3dItemRecyclerAdapter?.notifyItemChanged(playItemChangeEvent.position)
                    calculateTotalAmount()
                }
            }
            PlayItemChangeEvent.ITEM_MINUS -> {
                // The amount falls by one step only while above minAmount, never dropping below
                // it. With step 1000, 2500 becomes 1500, and 1500 becomes 500, which is raised
                // back to 1000.
                if (itemList.get(playItemChangeEvent.position).amount > minAmount) {
                    itemList.get(playItemChangeEvent.position).amount -= minAmount
                    if (itemList.get(playItemChangeEvent.position).amount < minAmount) {
                        itemList.get(playItemChangeEvent.position).amount = minAmount
                    }
                    play3dItemRecyclerAdapter?.notifyItemChanged(playItemChangeEvent.position)
                    calculateTotalAmount()
                }
            }
            PlayItemChangeEvent.ITEM_AMOUNT -> {
                // The dialog is bounded by minAmount and the event item's availableAmount. The
                // result is clamped again in case it exceeds that limit.
                AmountInputDialogFragment.newInstance(minAmount,
                    playItemChangeEvent.item.availableAmount, object : AmountInputDialogFragment.OnAmountSelectedListener {
                    override fun onAmountSelected(amount: Int) {
                        // The position captured when the event arrived is reused when the dialog
                        // returns, so it must still point at the same row by then.
                        itemList.get(playItemChangeEvent.position).amount = amount
                        if (itemList.get(playItemChangeEvent.position).amount > itemList.get(playItemChangeEvent.position).availableAmount) {
                            itemList.get(playItemChangeEvent.position).amount = itemList.get(playItemChangeEvent.position).availableAmount
                        }
                        play3dItemRecyclerAdapter?.notifyItemChanged(playItemChangeEvent.position)
                        calculateTotalAmount()
                    }
                }).show(childFragmentManager, "AmountInputDialog")
            }
        }
    }
}
