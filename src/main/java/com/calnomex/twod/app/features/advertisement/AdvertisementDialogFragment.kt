/*
 * Shows a Banner in a dialog. The banner travels in the arguments bundle, and its image is loaded
 * with Glide each time the dialog starts. Tapping the image opens the banner's link, and the close
 * icon dismisses the dialog. The view binding lives only between onCreateView and onDestroyView,
 * and onStart relies on the view already existing.
 */
package com.calnomex.twod.app.features.advertisement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luckkong.twod.R
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.data.model.Banner
import com.calnomex.twod.databinding.DialogAdvertisementBinding
import com.calnomex.twod.utils.URLViewUtils

class AdvertisementDialogFragment : BaseDialogFragment() {

    companion object{
        fun newInstance(item: Banner?): AdvertisementDialogFragment {
            return AdvertisementDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("item", item) }
            }
        }
    }

    /**
     * Cleared in onDestroyView so the dialog keeps no views after they are torn down; binding
     * throws if it is read outside that window.
     */
    private var _binding: DialogAdvertisementBinding? = null
    private val binding get() = _binding!!

    private val item: Banner? get() = arguments?.getParcelable("item")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAdvertisementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Falls back to the logo drawable whenever the image load fails.
            Glide.with(it).load(item?.image ?: "")
                .error(R.drawable.logo_full_v)
                .into(binding.iv)
        }
        actions()
    }

    private fun actions() {
        binding.ivClose.setOnClickListener { dismiss() }
        // A tap does nothing unless a context, a banner and its link are all present.
        binding.iv.setOnClickListener {
            context?.let { ctx ->
                item?.let {
                    it.link?.let { url ->
                        URLViewUtils.showURL(ctx, url)
                    }
                }
            }
        }
    }

}
