/*
 * Hosts five root tabs behind a bottom navigation bar, using FragNavController to swap fragments
 * in one container. onCreate reads an optional deeplink index from the launch intent, shows a
 * popup advertisement from stored settings and asks for notification permission on newer Android.
 * It then initializes the controller on TAB1 and switches to the deeplink tab. Bar selections, the
 * history view click and bus NavigationEvents all end in switchTab, and the selected menu item
 * must be updated alongside the shown stack. On the home tab, back exits only on a second press
 * within two seconds; on other tabs it returns to home.
 */
package com.calnomex.twod.app.features.landing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.material.navigation.NavigationBarView
import com.hwangjr.rxbus.annotation.Subscribe
import com.luckkong.twod.R
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.calnomex.twod.app.base.BaseActivity
import com.calnomex.twod.app.features.advertisement.AdvertisementDialogFragment
import com.calnomex.twod.app.features.calender.CalenderFragment
import com.calnomex.twod.app.features.history.HistoryFragment
import com.calnomex.twod.app.features.home.HomeFragment
import com.calnomex.twod.app.features.profile.ProfileFragment
import com.calnomex.twod.app.features.wallet.WalletFragment
import com.calnomex.twod.data.model.NavigationEvent
import com.calnomex.twod.data.model.Settings
import com.calnomex.twod.databinding.ActivityLandingBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.InfoToast

class LandingActivity : BaseActivity(), FragNavController.RootFragmentListener {

    companion object {
        /**
         * The deeplink value is later passed both to menu.getItem and to switchTab, so it must be
         * a valid position for each.
         */
        fun start(context: Context, deeplink: Int = 0) {
            val intent = Intent(context, LandingActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("deeplink", deeplink)
            intent.putExtras(bundle)
            // Clear all existing activities from the task stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Create a new task for this activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed for
            // this screen to replace the whole back stack.
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityLandingBinding
    /**
     * Stays null until onCreate builds it, and every use goes through ?., so earlier calls are
     * skipped silently.
     */
    private var fragNavController: FragNavController? = null
    /**
     * Tab and menu position to open at launch; it stays 0 unless the intent carries a "deeplink"
     * extra.
     */
    private var deeplink = 0
    private var settings: Settings? = null
    /**
     * Set by the first back press on the home tab and cleared by a callback 2000 ms later; a press
     * while it is true exits.
     */
    private var doubleBackToExitPressedOnce = false

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            // The result is not used
        }

    /**
     * Asks only on API 33 and up, where POST_NOTIFICATIONS is a runtime permission. When a
     * rationale should be shown, no request is made, so the user is not prompted at all in that
     * case.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is already granted
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // No request is made while a rationale should be shown
            } else {
                // Directly ask for permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to the current field value, 0, when the intent or the extra is absent.
        deeplink = intent?.getIntExtra("deeplink", deeplink) ?: deeplink
        setup()
        actions()
        checkNotificationPermission()

        fragNavController = FragNavController(supportFragmentManager, R.id.container)
        fragNavController?.rootFragmentListener = this
        fragNavController?.defaultTransactionOptions = FragNavTransactionOptions.newBuilder()
            .transition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .build()
        // Restores the tab stacks from savedInstanceState when present; otherwise getRootFragment
        // builds the TAB1 root.
        fragNavController?.initialize(FragNavController.TAB1, savedInstanceState)

        binding.navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener)
        // Setting selectedItemId fires the listener registered just above, so that listener must
        // be set first; switchTab below then switches by the raw index.
        binding.navigation.selectedItemId =
            binding.navigation.menu.getItem(deeplink).itemId
        fragNavController?.switchTab(deeplink)

    }


    /**
     * Settings are read once from storage, and the popup ad is considered only when they exist.
     */
    private fun setup() {
        settings = internalStorageManager.settings
        if (settings != null) {
            renderPopUpAds()
        }
    }

    private fun actions() {
        binding.vgHistory.setOnClickListener {
            onNavigationEvent(NavigationEvent(FragNavController.TAB3))
        }
    }

    /**
     * FragNavController calls this to build each tab's first fragment; any index other than TAB1
     * to TAB5 throws.
     */
    override fun getRootFragment(index: Int): Fragment {

        return when (index) {
            FragNavController.TAB1 -> HomeFragment.newInstance()
            FragNavController.TAB2 -> WalletFragment.newInstance()
            FragNavController.TAB3 -> HistoryFragment.newInstance()
            FragNavController.TAB4 -> CalenderFragment.newInstance()
            FragNavController.TAB5 -> ProfileFragment.newInstance()
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    /**
     * Must match the number of cases handled in getRootFragment.
     */
    override fun getNumberOfRootFragments(): Int {
        return 5
    }

    /**
     * nav_2d3d opens TAB3, the history root. Returning true marks the item as selected; an unknown
     * id returns false and leaves the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.nav_2d3d -> {
                fragNavController?.switchTab(FragNavController.TAB3)
                true
            }

            R.id.nav_home -> {
                fragNavController?.switchTab(FragNavController.TAB1)
                true
            }

            R.id.nav_wallet -> {
                fragNavController?.switchTab(FragNavController.TAB2)
                true
            }

            R.id.nav_calender -> {
                fragNavController?.switchTab(FragNavController.TAB4)
                true
            }

            R.id.nav_profile -> {
                fragNavController?.switchTab(FragNavController.TAB5)
                true
            }

            else -> false
        }
    }

    /**
     * Away from home, back does not pop the current stack: it reselects the Constants.NAV_HOME
     * menu item and switches to TAB1.
     */
    override fun onBackPressed() {
        if (fragNavController?.currentStackIndex == FragNavController.TAB1) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }

            doubleBackToExitPressedOnce = true

            InfoToast(this).show(getString(R.string.toast_double_back_to_exit))


            // The reset is posted to the main looper, so it runs on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            binding.navigation.selectedItemId = binding.navigation.menu.getItem(Constants.NAV_HOME).itemId
            fragNavController?.switchTab(FragNavController.TAB1)
        }

    }

    /**
     * Only the first banner whose type is "popup" is shown; if none matches, no dialog appears.
     */
    private fun renderPopUpAds() {
        val ad = settings?.banners?.firstOrNull { it.type == "popup" }
        if (ad != null) {
            AdvertisementDialogFragment.newInstance(ad).show(
                supportFragmentManager,
                "Advertisement"
            )
        }
    }


    /**
     * Handles NavigationEvent posted on RxBus. The position serves as both menu index and tab
     * index, so an out-of-range position makes getItem throw.
     */
    @Subscribe
    fun onNavigationEvent(navigationEvent: NavigationEvent) {
        binding.navigation.selectedItemId =
            binding.navigation.menu.getItem(navigationEvent.position).itemId
        fragNavController?.switchTab(navigationEvent.position)
    }

}
