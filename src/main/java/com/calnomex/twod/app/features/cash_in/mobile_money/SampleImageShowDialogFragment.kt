/*
 * Dialog that shows a sample image for a named payment method. newInstance puts the name into the
 * fragment arguments and the getter reads it back. onStart loads the matching drawable with Glide
 * and wires the close button.
 */
package com.calnomex.twod.app.features.cash_in.mobile_money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.databinding.DialogSampleImageBinding

class SampleImageShowDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogSampleImageBinding
    /**
     * Read from the arguments on each access, and a missing argument gives a name that matches no
     * branch in setup.
     */
    private val paymentMethodName: String get() = arguments?.getString("paymentMethodName").orEmpty()

    companion object {
        fun newInstance(paymentMethodName: String): SampleImageShowDialogFragment {
            val fragment = SampleImageShowDialogFragment()
            // Kept in the arguments, so it survives the dialog being recreated.
            fragment.arguments = Bundle().apply { putString("paymentMethodName", paymentMethodName) }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSampleImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after the view is created, so binding is ready, and it repeats each time the dialog
     * restarts, reloading the image and resetting the listener.
     */
    override fun onStart() {
        super.onStart()
        setup()
        actions()
    }

    private fun setup() {
        // Only these two exact names load a picture, each with its own fallback drawable if
        // loading fails; any other name leaves the ImageView as the layout set it.
        when (paymentMethodName) {
            "K Pay" -> {
                Glide.with(binding.iv)
                    .load(R.drawable.kpay)
                    .error(R.drawable.logo_full_v)
                    .into(binding.iv)
            }
            "Wave Money" -> {
                Glide.with(binding.iv)
                    .load(R.drawable.wave)
                    .error(R.drawable.logo_full_v_white)
                    .into(binding.iv)
            }
        }
    }

    private fun actions() {
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
