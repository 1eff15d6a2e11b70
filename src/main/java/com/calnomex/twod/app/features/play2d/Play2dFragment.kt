/*
 * Shows a two-digit number board (00–99) where the user picks numbers, sets one stake per number
 * and opens a confirmation screen with the selected numbers. On view creation it reads the stake
 * limits from stored settings and the section and type from the activity intent. It then builds
 * the 100 items and asks the presenter for play settings. show2dItemList fills in per-number
 * limits and blocked flags, then passes the list to the grid adapter. After every selection or
 * stake change, calculateTotalAmount recounts the selected items and updates the totals. The
 * presenter is started in onCreate and stopped in onDestroy, while the binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.calnomex.twod.app.features.play2d

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.play.AmountInputDialogFragment
import com.calnomex.twod.app.features.play2d.confirmation.Play2dConfirmationActivity
import com.calnomex.twod.app.features.play2d.quickselect.QuickSelectFragment
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlaySettingsResponse
import com.calnomex.twod.data.model.Section
import com.calnomex.twod.data.model.cashback
import com.calnomex.twod.data.model.multiplier
import com.calnomex.twod.databinding.FragmentPlay2dBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.DateTimeUtils
import com.calnomex.twod.utils.SpacesItemDecoration
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import com.calnomex.twod.utils.extensions.vibrate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import timber.log.Timber

class Play2dFragment : BaseFragment(), Play2dView {

    private var _binding: FragmentPlay2dBinding? = null
    /**
     * Throws when _binding is null, so code that can run after onDestroyView, such as the delayed
     * callback in showRoundOptionsView, must read _binding directly.
     */
    private val binding get() = _binding!!
    private var play2DItemRecyclerAdapter: Play2dItemRecyclerAdapter? = null
    private val presenter = Play2dPresenter(this)

    private var section: Section? = null
    private var type: String? = null
    private var date = ""
    private val itemList = ArrayList<PlayItem>()

    /**
     * qty and totalAmount are recomputed only in calculateTotalAmount, and price is kept between
     * minAmount and maxAmount by the plus, minus and dialog handlers.
     */
    private var qty = 0
    private var price = 1000
    private var minAmount = 1000
    private var maxAmount = 1000
    private var totalAmount = 0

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
    ): View {
        _binding = FragmentPlay2dBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both limits keep their 1000 defaults when no settings are stored.
        minAmount = internalStorageManager.settings?.two_d_min_amount ?: minAmount
        maxAmount = internalStorageManager.settings?.two_d_max_amount ?: maxAmount
        section = activity?.intent?.getParcelableExtra("section")
        type = activity?.intent?.getStringExtra("type")

        // The stake starts at the minimum allowed amount.
        price = minAmount

        setup()
        actions()

        // Missing intent extras are sent as empty strings rather than null.
        presenter.getPlay2dSettings(type ?: "", section?.key ?: "")
    }

    private fun setup() {
        binding.tvTitle.text = if (type == "2D") {
            getString(R.string.title_play_2d)
        } else {
            getString(R.string.title_play_tw)
        }

        binding.tvBalance.text = String.format(
            getString(R.string.your_balance),
            internalStorageManager.customer?.balance.toCurrencyFormat()
        )

        val multiplier = internalStorageManager.settings?.multiplier(section?.key ?: "")
        binding.tvMultiply.text = String.format(getString(R.string.multiply), multiplier.toString())

        binding.tvQty.text = "0"
        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
        binding.tvTotalAmount.text = "0"

        // Seven columns for 100 items give 14 full rows plus a last row of two.
        val gridLayoutManager = GridLayoutManager(context, 7)
        binding.rv2DNumber.addItemDecoration(SpacesItemDecoration(7, 16, false))
        binding.rv2DNumber.setHasFixedSize(true)
        binding.rv2DNumber.layoutManager = gridLayoutManager

        play2DItemRecyclerAdapter = Play2dItemRecyclerAdapter(object :
            Play2dItemRecyclerAdapter.ItemClickListener {
            override fun onItemClick(position: Int, item: PlayItem) {
                requireContext().vibrate()

                // Totals are refreshed before the round prompt is considered. For example,
                // selecting 12 offers 21 if 21 is not blocked, while 33 reversed is still 33, so
                // it gets no prompt. The reversed string parsed to an Int is used directly as the
                // list index.
                calculateTotalAmount()

                // Offer the reversed number unless it reads the same both ways or is blocked
                if (item.isSelected && item.number != item.number.reversed().toString() && !itemList[item.number.reversed().toString().toInt()].isBlocked) {
                    showRoundOptionsView(position, item)
                }
            }
        })

        binding.rv2DNumber.adapter = play2DItemRecyclerAdapter

        // Each item's index equals its numeric value, so "07" sits at index 7. The reversed-number
        // lookups and the response.info lookups by index depend on this.
        for (i in 0..99) {
            val number = String.format(Locale.US, "%02d", i)
            itemList.add(PlayItem(number))
        }
    }

    private fun showRoundOptionsView(position: Int, item: PlayItem) {
        binding.llRound.visibility = View.VISIBLE

        val message = resources.getString(R.string.btn_round)
        binding.tvRound.text = String.format(message, item.number)
        // The listener is replaced on each call, so tapping the prompt selects the reverse of the
        // most recently tapped number only. Its amount is left unchanged until betting sets every
        // amount.
        binding.tvRound.setOnClickListener {
            requireContext().vibrate()

            binding.llRound.visibility = View.GONE
            itemList[item.number.reversed().toString().toInt()].isSelected = true
            play2DItemRecyclerAdapter?.notifyDataSetChanged()

            calculateTotalAmount()

            infoToast.show(resources.getString(R.string.lbl_round_success_number_placeholder, item.number))
        }

        // Each call posts its own 3000 ms hide, so a timer from an earlier tap can hide a prompt
        // shown later. Reading _binding lets the callback return quietly if the view is already
        // gone.
        Handler(Looper.getMainLooper()).postDelayed({
            val currentBinding = _binding ?: return@postDelayed
            if (currentBinding.llRound.visibility != View.GONE) {
                currentBinding.llRound.visibility = View.GONE
            }
        }, 3000)
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.ivCashIn.setOnClickListener {
            PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_IN)
        }

        // Clearing resets the amount and selection of all 100 items, including blocked ones, and
        // notifies each position.
        binding.ivClear.setOnClickListener {
            itemList.forEachIndexed { index, _ ->
                itemList[index].amount = 0
                itemList[index].isSelected = false
                play2DItemRecyclerAdapter?.notifyItemChanged(index)
            }

            calculateTotalAmount()
        }

        binding.tvLuckyNumber.setOnClickListener {
            // Lucky numbers are drawn once per day
            if (!internalStorageManager.getLuckyDate().equals(DateTimeUtils.getCurrentDate(), false)) {
                // Shuffling ten digits and taking the first two always yields two different
                // digits, such as "47", so a pair like "33" never appears. The saved date makes
                // later taps on the same day show the stored pair.
                val numbers = mutableListOf<Int>()
                for (i in 0..9) {
                    numbers.add(i)
                }

                Collections.shuffle(numbers)
                val selectedNumbers = numbers.take(2).joinToString("")
                internalStorageManager.saveLuckyNumbers(selectedNumbers)
                internalStorageManager.saveLuckyDate(DateTimeUtils.getCurrentDate())
            }

            showMessage("Lucky Number - ${internalStorageManager.getLuckyNumbers()}")
        }

        binding.tvQuickSelect.setOnClickListener {
            // Only numbers in the returned list that are not blocked get the current stake and are
            // selected. Numbers already selected stay selected, and strings that match no item are
            // ignored.
            QuickSelectFragment.newInstance(object : QuickSelectFragment.ItemClickListener {
                override fun onItemClick(selectedList: List<String>) {
                    itemList.forEachIndexed { index, item ->
                        if (selectedList.contains(item.number) && !item.isBlocked) {
                            itemList[index].amount = price
                            itemList[index].isSelected = true
                            play2DItemRecyclerAdapter?.notifyItemChanged(index)
                        }
                    }

                    calculateTotalAmount()
                }

            }).show(childFragmentManager, "QuickSelect")
        }

        binding.tvPrice.setOnClickListener {
            // The dialog is given both limits, but here only the upper bound is enforced on the
            // returned amount.
            AmountInputDialogFragment.newInstance(minAmount, maxAmount, object :
                AmountInputDialogFragment.OnAmountSelectedListener {
                override fun onAmountSelected(amount: Int) {
                    price = amount

                    if (price > maxAmount) {
                        price = maxAmount
                    }

                    binding.tvPrice.text =
                        DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)

                    calculateTotalAmount()
                }

            }).show(childFragmentManager, "AmountInputDialog")
        }

        // The stake steps up by minAmount and is clamped to maxAmount. With min 1000 and max 2500,
        // the stake goes 2000 → 3000 → 2500, and it does nothing once it equals the maximum.
        binding.ivPlus.setOnClickListener {
            if (price < maxAmount) {
                price += minAmount

                if (price > maxAmount) {
                    price = maxAmount
                }

                calculateTotalAmount()
            }
        }

        // The stake steps down by minAmount and is clamped to minAmount. With min 1000, the stake
        // goes 2500 → 1500 → 500 → 1000.
        binding.ivMinus.setOnClickListener {
            if (price > minAmount) {
                price -= minAmount

                if (price < minAmount) {
                    price = minAmount
                }

                calculateTotalAmount()
            }
        }

        // Every item, selected or not, gets the current stake. After that, totalAmount is
        // recomputed so the confirmation screen receives price times the number of selected items.
        binding.tvBetting.setOnClickListener {
            val selectedItems = itemList.filter { it.isSelected }

            if (selectedItems.isEmpty()) {
                showMessage("Please select a number to play!")
                return@setOnClickListener
            }

            itemList.forEachIndexed { index, _ ->
                itemList[index].amount = price
            }

            calculateTotalAmount()

            Play2dConfirmationActivity.start(
                requireContext(),
                section,
                date,
                ArrayList(itemList.filter { it.isSelected }),
                totalAmount,
                section?.key ?: "",
                type ?: ""
            )

            Timber.e("$totalAmount")
            Timber.e("${itemList.filter { it.isSelected }}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showLoading() {
        context?.let { progressDialog.show(it) }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .apply {
                    show()
                }
        }
    }

    /**
     * Retry sends the same settings request again. The dialog cannot be dismissed by tapping
     * outside, so the user must choose retry or cancel.
     */
    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    presenter.getPlay2dSettings(type ?: "", section?.key ?: "")
                }
                .setNeutralButton(resources.getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .apply {
                    setCancelable(false)
                    show()
                }
        }
    }

    override fun show2dItemList(response: PlaySettingsResponse) {
        // The response date drives the shown draw date and the lookup of the block list.
        date = response.date

        binding.tvRound2D.text = "${section?.name ?: ""} - "
        binding.tvDate2D.text =
            DateTimeUtils.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")

        binding.tvCloseTime.text = String.format(
            resources.getString(R.string.lbl_close_time_mm),
            DateTimeUtils.getFormattedDate(
                section?.close_start ?: "",
                "yyyy-MM-dd h:mm",
                "h:mm a"
            )
        )

        // A missing setting counts as zero cashback, which hides the label.
        val cashbackPercentage = internalStorageManager.settings?.cashback(section?.key ?: "") ?: 0

        if (cashbackPercentage > 0) {
            binding.tvCashBack.visibility = View.VISIBLE
            binding.tvCashBack.text =
                String.format(
                    resources.getString(R.string.lbl_cashback_percentage_placeholder),
                    cashbackPercentage
                )
        } else {
            binding.tvCashBack.visibility = View.GONE
        }

        // Picks the first block entry whose date is a prefix of the response date, for example a
        // day-only string matched against a full timestamp.
        val item = response.block_numbers.find { date.startsWith(it.date) }

        // response.info is read by the same index as itemList, so it needs an entry for each of
        // the 100 positions.
        itemList.forEachIndexed { index, playItem ->
            itemList[index].currentAmount = response.info[index].current_amount
            itemList[index].maxAmount = response.info[index].max_amount
            itemList[index].availableAmount =
                response.info[index].max_amount - response.info[index].current_amount

            // A number with no capacity left is blocked. For example, max 50000 with current 50000
            // gives an available amount of 0. Otherwise a number is blocked only if it is in that
            // day's block list, and this pass never clears an earlier block.
            if (itemList[index].availableAmount <= 0) {
                itemList[index].isBlocked = true
            } else {
                if (item != null && item.numbers.isNotEmpty() && item.numbers.contains(playItem.number)) {
                    itemList[index].isBlocked = true
                }
            }
        }

        play2DItemRecyclerAdapter?.setDatas(itemList)
    }

    /**
     * For example, three selected numbers at a stake of 1500 give a qty of 3 and a total shown as
     * "4,500" with US grouping.
     */
    private fun calculateTotalAmount() {
        qty = itemList.filter { it.isSelected }.size
        totalAmount = price * qty

        binding.tvPrice.text = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(price)
        binding.tvQty.text = qty.toString()
        binding.tvTotalAmount.text =
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount)
    }

    companion object

}
