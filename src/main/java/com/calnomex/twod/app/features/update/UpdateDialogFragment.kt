/*
 * Shows an update prompt built from stored settings: title and message text, a store-update
 * button, a direct-download button only when an APK link is present, and skip and close controls
 * unless the update is forced. Settings are read once in onViewCreated, before setup and actions
 * run, so both steps work from the same snapshot. The button handlers dismiss the dialog and
 * finish every activity in the task, then either open a link or start the landing screen.
 */
package com.calnomex.twod.app.features.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnomex.twod.app.base.BaseDialogFragment
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.Settings
import com.calnomex.twod.data.storage.InternalStorageManager
import com.calnomex.twod.databinding.DialogUpdateBinding
import com.calnomex.twod.utils.extensions.openUrl
import org.koin.android.ext.android.inject

class UpdateDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogUpdateBinding
    /**
     * When null, the title and message show empty text, the download button stays hidden, and skip
     * and close are shown, because a missing flag does not count as forced.
     */
    private var settings: Settings? = null
    private val internalStorageManager: InternalStorageManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setup() and actions(), since both read this field.
        settings = internalStorageManager.getSettings()
        setup()
        actions()
    }

    private fun setup() {
        binding.tvTitle.text = settings?.title
        binding.tvMessage.text = settings?.description

        if (!settings?.apk_url.isNullOrBlank()) {
            binding.btnDownload.visibility = View.VISIBLE
        }
        // A null settings object or a false or null flag counts as not forced.
        if (settings?.force_update != true) {
            binding.btnSkip.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
        }
    }

    private fun actions() {
        binding.btnUpdate.setOnClickListener {
            dismiss()
            activity?.finishAffinity()
            // A blank Play Store URL means the app simply closes and no link is opened.
            if (!settings?.playstore_url.isNullOrBlank()) {
                requireContext().openUrl(settings?.playstore_url)
            }
        }
        binding.btnDownload.setOnClickListener {
            dismiss()
            activity?.finishAffinity()
            if (!settings?.apk_url.isNullOrBlank()) {
                requireContext().openUrl(settings?.apk_url)
            }
        }
        binding.btnSkip.setOnClickListener {
            goToLanding()
        }
        binding.ivClose.setOnClickListener {
            goToLanding()
        }
    }

    private fun goToLanding() {
        // If the fragment has no context, nothing happens, not even the dismissal.
        context?.let {
            dismiss()
            activity?.finishAffinity()
            LandingActivity.start(it)
        }
    }

    companion object {
        fun newInstance(): UpdateDialogFragment {
            return UpdateDialogFragment()
        }
    }
}
