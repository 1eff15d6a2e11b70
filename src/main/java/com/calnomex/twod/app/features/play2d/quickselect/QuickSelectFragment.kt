package com.calnomex.twod.app.features.play2d.quickselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseBottomSheetDialogFragment
import com.calnomex.twod.databinding.FragmentQuickSelectBinding
import java.util.Locale

/**
 * Picks a group of 2D numbers at once: Head / Tail of the typed digit, Double, Even-Even or
 * Odd-Odd. The group goes back through the listener as "00".."99" strings, then the sheet closes.
 */
class QuickSelectFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentQuickSelectBinding
    private var listener: ItemClickListener? = null

    companion object {
        fun newInstance(listener: ItemClickListener): QuickSelectFragment {
            val fragment = QuickSelectFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuickSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnHead.setOnClickListener { digit()?.let { d -> select { it / 10 == d } } }
        binding.btnTail.setOnClickListener { digit()?.let { d -> select { it % 10 == d } } }
        binding.btnDouble.setOnClickListener { select { it / 10 == it % 10 } }
        binding.btnEven.setOnClickListener { select { it / 10 % 2 == 0 && it % 2 == 0 } }
        binding.btnOdd.setOnClickListener { select { it / 10 % 2 == 1 && it % 2 == 1 } }
    }

    /**
     * The typed digit, or null (with an error on the field) when none was typed.
     */
    private fun digit(): Int? {
        val digit = binding.edtDigit.text.toString().trim().toIntOrNull()
        if (digit == null) binding.edtDigit.error = "Enter a digit (0-9)"
        return digit
    }

    private fun select(match: (Int) -> Boolean) {
        listener?.onItemClick((0..99).filter(match).map { String.format(Locale.US, "%02d", it) })
        dismiss()
    }

    interface ItemClickListener {
        fun onItemClick(selectedList: List<String>)
    }
}
