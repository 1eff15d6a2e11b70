/*
 * Shows the play items handed over through the hosting activity's intent, lets the user adjust
 * each amount, and submits them as one PlayRequest. onViewCreated first reads the amount limits
 * from settings, then the extras, then caps each item at its availableAmount before building the
 * list and the total. Later edits arrive as PlayItemChangeEvent objects in onItemChange. That
 * method changes itemList in place, tells the adapter which position changed, and recomputes the
 * total or closes the screen when nothing is left. Confirm checks for zero amounts, asks for
 * confirmation, and passes the request to the presenter. The presenter reports back through the
 * loading, message, network error and success methods.
 */
package com.calnomex.twod.app.features.play2d.confirmation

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
import com.calnomex.twod.data.model.PlayItem
import com.calnomex.twod.data.model.PlayItemChangeEvent
import com.calnomex.twod.data.model.PlayRequest
import com.calnomex.twod.data.model.Section
import com.calnomex.twod.data.model.multiplier
import com.calnomex.twod.databinding.FragmentPlay2dConfirmationBinding
import com.calnomex.twod.utils.DateTimeUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import timber.log.Timber

class Play2dConfirmationFragment : BaseFragment(), Play2dConfirmationView {
    /**
     * Started and stopped together with the fragment in onStart and onStop.
     */
    private val presenter = Play2dConfirmationPresenter(this)

    private var section: Section? = null
    private var type: String? = null
    private var date = ""
    private var itemList: ArrayList<PlayItem> = arrayListOf()
    private var totalAmount = 0
    private var play2dConfirmationItemRecyclerAdapter: Play2dConfirmationItemRecyclerAdapter? = null
    /**
     * minAmount is both the smallest amount and the step used by the plus and minus buttons.
     * maxAmount is a per-item upper bound.
     */
    private var minAmount = 1000
    private var maxAmount = 1000
    private var price = 1000
    private var key = ""

    private lateinit var binding: FragmentPlay2dConfirmationBinding

    companion object {

    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlay2dConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both limits default to 1000 when no settings are stored.
        minAmount = internalStorageManager.getSettings()?.two_d_min_amount ?: 1000
        maxAmount = internalStorageManager.getSettings()?.two_d_max_amount ?: 1000
        price = minAmount

        section = activity?.intent?.getParcelableExtra<Section>("section")
        type = activity?.intent?.getStringExtra("type")
        date = activity?.intent?.getStringExtra("date") ?: ""
        itemList = activity?.intent?.getParcelableArrayListExtra<PlayItem>("itemList") ?: arrayListOf()
        totalAmount = activity?.intent?.getIntExtra("totalAmount", 0) ?: 0
        key = activity?.intent?.getStringExtra("key") ?: ""

        var containsError = false

        // Items asking for more than is available are cut down and flagged. For example, amount
        // 5000 with availableAmount 3000 becomes 3000 with isError true, and one message is shown
        // after setup.
        itemList.forEach { item ->
            if (item.amount > item.availableAmount) {
                item.amount = item.availableAmount
                item.isError = true
                containsError = true
            } else {
                item.isError = false
            }
        }

        setup()
        actions()

        // Recomputes from the possibly capped amounts, replacing the totalAmount extra that setup
        // displayed first.
        calculateTotalAmount()

        if (containsError) {
            showMessage(getString(R.string.error_number_amount_not_available))
        }
    }

    private fun setup() {
        // Any type other than exactly "2D", including null, gets the second title.
        binding.tvTitle.text = if (type == "2D") getString(R.string.title_play_2d_confirmation) else getString(R.string.title_play_tw_confirmation)
        binding.tvRound2D.text = "${section?.name ?: ""} - "
        // Reformats the date string from the "yyyy-MM-dd HH:mm:ss" pattern to "dd MMM yyyy". The
        // close time is reformatted from "yyyy-MM-dd h:mm" to "h:mm a".
        binding.tvDate2D.text = DateTimeUtils.getFormattedDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
        binding.tvCloseTime.text =
            String.format(resources.getString(R.string.lbl_close_time_mm), DateTimeUtils.getFormattedDate(section?.close_start ?: "", "yyyy-MM-dd h:mm", "h:mm a"))
        // Grouped with US separators, so 12500 displays as "12,500".
        binding.tvTotalAmount.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount).toString())

        val linearLayoutManager = LinearLayoutManager(context)
        binding.rv3dNumber.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.rv3dNumber.layoutManager = linearLayoutManager
        // The adapter is given itemList, the same list onItemChange edits by position. Its
        // multiplier comes from settings for this key, or 0 when no settings are stored.
        play2dConfirmationItemRecyclerAdapter = Play2dConfirmationItemRecyclerAdapter(
            itemList,
            internalStorageManager.getSettings()?.multiplier(key) ?: 0, object : Play2dConfirmationItemRecyclerAdapter.ItemClickListener {

            })
        binding.rv3dNumber.adapter = play2dConfirmationItemRecyclerAdapter
    }

    private fun actions() {
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.tvConfirm.setOnClickListener {
            Timber.e(itemList.toString())
            // Any item with amount 0 blocks submission, and its number is listed in the dialog
            // instead.
            val invalidItems = itemList.filter { it.amount == 0 }
            if (invalidItems.isNotEmpty()) {
                showInvalidNumberDialog(invalidItems.map { it.number })
                return@setOnClickListener
            }

            val dialog = AlertDialog.Builder(requireContext())
                .setMessage(requireContext().resources.getString(R.string.title_play_confirmation_dialog))
                .setPositiveButton(requireContext().resources.getString(R.string.btn_play)) { dialog, which ->
                    dialog.dismiss()

                    // Sends the current itemList, with any edits, together with the date and key.
                    // A null type is sent as an empty string.
                    presenter.postPlay2D(type ?: "", PlayRequest(date, key, itemList))
                }
                .setNeutralButton(requireContext().resources.getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
                .create()
            dialog.show()
        }
    }

    override fun showLoading() {
        context?.let {
            progressDialog.show(it)
        }
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }

    override fun showMessage(message: String) {
        context?.let { it ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
                .setMessage(
                    message
                )
                .setPositiveButton(
                    resources.getString(R.string.ok)
                ) { dialog, which -> dialog.dismiss() }
            builder.create()
            builder.show()
        }
    }

    override fun showNetworkError() {
        context?.let { it ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
                .setMessage(
                    resources.getString(
                        R.string.error_message_network
                    )
                )
                .setPositiveButton(
                    resources.getString(R.string.retry)
                ) { dialog, which -> dialog.dismiss() }
            builder.create()
            builder.show()
        }
    }

    /**
     * Cannot be cancelled, so the only way out is OK, which opens LandingActivity.
     */
    override fun showPlaySuccess() {
        context?.let { it ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
                .setCancelable(false)
                .setMessage(
                    resources.getString(R.string.success)
                )
                .setPositiveButton(
                    resources.getString(R.string.ok)
                ) { dialog, which ->
                    dialog.dismiss()
                    LandingActivity.start(requireContext())
                }
            builder.create()
            builder.show()
        }
    }

    /**
     * Sums the amounts from scratch each time, so the total stays correct after removals and
     * edits.
     */
    private fun calculateTotalAmount() {
        totalAmount = 0
        itemList.forEach {
            totalAmount += it.amount
        }
        binding.tvTotalAmount.text = String.format(getString(R.string.lbl_kyats), DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(totalAmount).toString())
    }

    @Subscribe
    fun onItemChange(event: PlayItemChangeEvent) {

        when (event.type) {
            PlayItemChangeEvent.ITEM_REMOVE -> {
                // The removal is done before the adapter is notified, so the adapter sees the
                // shortened list.
                itemList.removeAt(event.position)
                play2dConfirmationItemRecyclerAdapter?.notifyItemRemoved(event.position)
            }
            PlayItemChangeEvent.ITEM_PLUS -> {
                val ceiling = minOf(itemList[event.position].availableAmount, maxAmount)
                if (itemList[event.position].amount < ceiling) {
                    // Steps up by minAmount but never past availableAmount or maxAmount. For
                    // example, with minAmount 1000, amount 2500 and available 3000, the result is
                    // 3500, clamped to 3000. Once the limit is reached the press changes nothing.
                    itemList[event.position].amount += minAmount
                    if (itemList[event.position].amount > ceiling) {
                        itemList[event.position].amount = ceiling
                    }
                    itemList[event.position].isError = false
                    play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                }
            }
            PlayItemChangeEvent.ITEM_MINUS -> {
                // Steps down by minAmount but never below it. With minAmount 1000, amount 2500
                // becomes 1500, and 1500 becomes 500, which is raised to 1000. At 1000 the press
                // changes nothing.
                if (itemList[event.position].amount > minAmount) {
                    itemList[event.position].amount -= minAmount
                    if (itemList[event.position].amount < minAmount) {
                        itemList[event.position].amount = minAmount
                    }
                    itemList[event.position].isError = false
                    play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                }
            }
            PlayItemChangeEvent.ITEM_AMOUNT -> {
                // The input dialog is bounded by minAmount below and the smaller of
                // availableAmount and maxAmount above.
                AmountInputDialogFragment.newInstance(
                    minAmount,
                    minOf(event.item.availableAmount, maxAmount),
                    object : AmountInputDialogFragment.OnAmountSelectedListener {
                        override fun onAmountSelected(amount: Int) {
                            itemList[event.position].amount = amount
                            // After the pick, the amount is capped only at availableAmount. It is
                            // then redrawn and the total recomputed, because the dialog returns
                            // after the code below has already run.
                            if (itemList[event.position].amount > itemList[event.position].availableAmount) {
                                itemList[event.position].amount = itemList[event.position].availableAmount
                            }
                            itemList[event.position].isError = false
                            play2dConfirmationItemRecyclerAdapter?.notifyItemChanged(event.position)
                            calculateTotalAmount()
                        }
                    }
                ).show(childFragmentManager, "AmountInputDialog")
            }
        }


        // Runs after every event type. Removing the last item closes the screen; otherwise the
        // total is refreshed.
        if (itemList.isEmpty()) {
            requireActivity().finish()
        } else {
            calculateTotalAmount()
        }

    }

    private fun showInvalidNumberDialog(invalidNumbers: List<String>) {

        // Builds the message from fixed text, a line break, the numbers joined by ", ", and a
        // closing period. For example, numbers "12" and "45" end the message with "12, 45.".
        showMessage(

            "\u1012\u102e\u1014\u1036\u1015\u102b\u1010\u103a\u1010\u103d\u1031\u1010\u1031\u102c\u1037 \u1011\u102d\u102f\u1038\u101c\u102d\u102f\u1037\u1019\u101b\u1010\u1031\u102c\u1037\u1015\u102b!\n" +
                    invalidNumbers.joinToString(", ") +
                    "."
        )
    }
}
