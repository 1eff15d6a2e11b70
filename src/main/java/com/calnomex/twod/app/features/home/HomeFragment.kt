/*
 * Shows the home screen: the latest 2D, TW, 3D and 4D results, the user's balance, a banner
 * slideshow and help links, and it opens the betting, login and cash-in screens. The stored
 * settings decide which sections appear, and setup reads them once for each new view. Results
 * arrive in two ways. The presenter answers getResult on resume, on pull-to-refresh or on a
 * network retry, and calls setResult. A Pusher channel, connected from onResume to onPause, pushes
 * results that are rendered on the main thread only when they differ from the ones shown. Each
 * live 2D or TW session blinks on its own Timer, which the render methods start and stop and
 * onStop stops.
 */
package com.calnomex.twod.app.features.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.luckkong.twod.R
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.Channel
import com.pusher.client.channel.ChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.calnomex.twod.app.base.BaseFragment
import com.calnomex.twod.app.features.payment_methods.PaymentMethodsActivity
import com.calnomex.twod.app.features.play2d.choosesection.ChooseSectionDialogFragment
import com.calnomex.twod.app.features.play3d.Play3dActivity
import com.calnomex.twod.app.features.registerlogin.RegisterLoginActivity
import com.calnomex.twod.app.features.winners.WinnersActivity
import com.calnomex.twod.data.model.LoginResponse
import com.calnomex.twod.data.model.Myanmar2D
import com.calnomex.twod.data.model.NavigationEvent
import com.calnomex.twod.data.model.ResultResponse
import com.calnomex.twod.data.model.Tw2D
import com.calnomex.twod.databinding.FragmentHomeBinding
import com.calnomex.twod.utils.Constants
import com.calnomex.twod.utils.DateTimeUtils
import com.calnomex.twod.utils.RxBus
import com.calnomex.twod.utils.extensions.openUrl
import com.calnomex.twod.utils.extensions.toCurrencyFormat
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import timber.log.Timber

/**
 * Implements HomeView, so the presenter drives loading dialogs, messages, the profile and the
 * results through the overrides below.
 */
class HomeFragment : BaseFragment(), HomeView {

    /**
     * Built with this fragment as its view. onStart and onStop are forwarded to it.
     */
    private val presenter = HomePresenter(this)

    /**
     * The blink Timer tasks run on each Timer's background thread. They post every fade to this
     * main-looper handler because views may only be touched on the main thread.
     */
    private val mAnimationHandler = Handler(Looper.getMainLooper())

    private lateinit var binding: FragmentHomeBinding

    /**
     * The last response rendered, whether it was fetched or pushed. The socket listener compares
     * each pushed result against it to skip a redraw that would change nothing.
     */
    private var resultResponse: ResultResponse? = null

    /**
     * Handler used by the banner slideshow. startSlideshow replaces it, along with the runnable
     * and the timer below, each time it runs.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Index of the banner shown last. It is never reset, so a restarted slideshow carries on from
     * it.
     */
    private var page = 0
    /**
     * Created with the fragment so that startSlideshow can always cancel the current timer before
     * it schedules a fresh one.
     */
    private var timer = Timer()
    private var mUpdateResults = Runnable { }
    private var pagerRecyclerAdapter: ImagePagerRecyclerAdapter? = null

    /**
     * One Timer per 2D or TW session blink. A cancelled java.util.Timer can never schedule again,
     * so each start builds a new one.
     */
    private var mTimerAM: Timer? = null
    private var mTimerPM: Timer? = null
    private var mTimerAM930:Timer?=null
    private var mTimerPM2:Timer?=null
    private var mTimerTW:Timer?=null

    /**
     * The tasks given to the Timers above. Each run posts a fade-in to mAnimationHandler.
     */
    private var mTimerTaskAM: TimerTask? = null
    private var mTimerTaskPM: TimerTask? = null
    private var mTimerTaskAM930:TimerTask?=null
    private var mTimerTaskPM2:TimerTask?=null
    private var mTimerTaskTW:TimerTask?=null

    /**
     * True while a session's blink timer runs. Start and stop both check the flag, so rendering a
     * live session again keeps one timer, and stopping an idle session does nothing.
     */
    private var isShowingAnimationAM = false
    private var isShowingAnimationPM = false
    private var isShowingAnimationAM930 = false
    private var isShowingAnimationPM2 = false
    private var isShowingAnimationTW = false

    //websocket
    private lateinit var pusherOptions: PusherOptions
    /**
     * Both are lateinit and set only by connectWebSocket, which onResume calls.
     * disconnectWebSocket in onPause relies on this, because onResume always runs before onPause.
     */
    private lateinit var pusher: Pusher
    private lateinit var channel: Channel

    /**
     * Host and port are read from JVM system properties, with fallbacks when a property is unset.
     * Integer.getInteger also falls back when the value is not a valid integer. The same port
     * serves both ws and wss.
     */
    private val PUSHER_HOST = System.getProperty("app.pusherHost", "socket.lottery-app.example")
    private val PUSHER_PORT = Integer.getInteger("app.pusherPort", 8080)
    private val PUSHER_APP_KEY = "YOUR_PUSHER_APP_KEY"
    private val PUSHER_APP_CHANNEL = "home"
    /**
     * The Kotlin escape turns each double backslash into one backslash, so the bound event name
     * contains single backslashes.
     */
    private val PUSHER_APP_EVENT = "App\\Events\\LiveHome"


    /**
     * Balance from the last profile fetch. It stays null until showProfileResult runs.
     */
    private var balance: Int? = null

    companion object {
        fun newInstance(): HomeFragment {
            // The Bundle holds nothing. Attaching it means arguments is non-null on the new
            // fragment.
            val args = Bundle()

            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup and actions both run once per created view. A change in the settings therefore
        // shows only when the view is created again.
        setup()
        actions()
    }

    /**
     * Each section is shown only when its settings flag equals true, so a null settings object or
     * a missing flag counts as closed. When a 2D session is open, its result container and bet
     * button are both made visible. When it is closed, only the container is set to GONE.
     */
    private fun setup() {

        if (internalStorageManager.settings?.open_am_09_30 == true) {
            binding.vgResult2D.clResultNineThirty.visibility = View.VISIBLE
            binding.vgResult2D.btnBetNineThirty.visibility = View.VISIBLE
        } else binding.vgResult2D.clResultNineThirty.visibility = View.GONE

        if (internalStorageManager.settings?.open_am == true) {
            binding.vgResult2D.clResultM.visibility = View.VISIBLE
            binding.vgResult2D.btnBetM.visibility = View.VISIBLE
        } else binding.vgResult2D.clResultM.visibility = View.GONE

        if (internalStorageManager.settings?.open_pm_14_00 == true) {
            binding.vgResult2D.clResultTwo.visibility = View.VISIBLE
            binding.vgResult2D.btnBetTwo.visibility = View.VISIBLE
        } else binding.vgResult2D.clResultTwo.visibility = View.GONE

        if (internalStorageManager.settings?.open_pm == true) {
            binding.vgResult2D.clResultE.visibility = View.VISIBLE
            binding.vgResult2D.btnBetE.visibility = View.VISIBLE
        } else binding.vgResult2D.clResultE.visibility = View.GONE


        if (internalStorageManager.settings?.open_tw == true) {
            binding.vgResultTW.llResultTW.visibility = View.VISIBLE
            binding.vgResultTW.btnBetTW.visibility = View.VISIBLE
        } else{
            binding.vgResultTW.llResultTW.visibility = View.GONE
        }

        // When open, the multiplier is formatted into the multiply_placeholder string. When
        // closed, the whole 3D block is hidden, and the 4D block below follows the same rule.
        if (internalStorageManager.settings?.open_three_d == true) {
            binding.vgResult3D.tvMultiply3d.visibility = View.VISIBLE
            binding.vgResult3D.btnBet3d.visibility = View.VISIBLE
            val s3d = String.format(
                resources.getString(R.string.multiply_placeholder),
                internalStorageManager.settings?.three_d_multiply.toString()
            )
            binding.vgResult3D.tvMultiply3d.text = s3d
        } else binding.vgResult3D.llResult3d.visibility = View.GONE

        if (internalStorageManager.settings?.open_four_d == true) {
            binding.vgResult4D.tvMultiply4d.visibility = View.VISIBLE
            binding.vgResult4D.btnBet4d.visibility = View.VISIBLE
            val s4d = String.format(
                resources.getString(R.string.multiply_placeholder),
                internalStorageManager.settings?.four_d_multiply.toString()
            )
            binding.vgResult4D.tvMultiply4d.text = s4d
        } else binding.vgResult4D.llResult4d.visibility = View.GONE

        binding.tvWinners.visibility =
            if (internalStorageManager.settings?.display_winner == true) View.VISIBLE else View.GONE

        // The banner pager is built here, once for each view.
        renderBannerAds()
    }

    private fun actions() {
        binding.srlResult.setOnRefreshListener {
            // The pull spinner is cleared at once, not when the data returns. The fresh result
            // then comes back through setResult.
            binding.srlResult.isRefreshing = false
            presenter.getResult()
        }
        binding.vgGuest.btnLogin.setOnClickListener {
            RegisterLoginActivity.start(requireContext())
        }

        binding.vgBalance.ivCashIn.setOnClickListener {
            PaymentMethodsActivity.start(requireContext(), Constants.TRANSACTION_TYPE_CASH_IN)
        }

        binding.vgHistory.setOnClickListener {
            // The fragment does not navigate to history itself. It posts a NAV_HISTORY event on
            // RxBus for whatever listens there.
            RxBus.get().post(NavigationEvent(Constants.NAV_HISTORY))
        }

        binding.tvWinners.setOnClickListener {
            WinnersActivity.start(requireContext())
        }

        //9:30
        binding.vgResult2D.btnBetNineThirty.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {

                val dialog = ChooseSectionDialogFragment.newInstance("2D", "am_09_30")
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
        //12:01
        binding.vgResult2D.btnBetM.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {
                val dialog = ChooseSectionDialogFragment.newInstance("2D", "am")
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
        //2pm
        binding.vgResult2D.btnBetTwo.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {

                val dialog = ChooseSectionDialogFragment.newInstance("2D", "pm_14_00")
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
        //4:30
        binding.vgResult2D.btnBetE.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {
                val dialog = ChooseSectionDialogFragment.newInstance("2D", "pm")
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }
        //12:06 tw
        binding.vgResultTW.btnBetTW.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {
                // The TW session uses game "TW" with session key "tw".
                val dialog = ChooseSectionDialogFragment.newInstance("TW", "tw")
                dialog.show((context as AppCompatActivity).supportFragmentManager, "ChooseSection")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }

        //3d

        binding.vgResult3D.btnBet3d.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {
                // 3D and 4D skip the section dialog and open Play3dActivity directly, passing the
                // game code.
                Play3dActivity.start(requireContext(), "3D")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }

        //4d
        binding.vgResult4D.btnBet4d.setOnClickListener {
            if (internalStorageManager.isLoggedIn) {
                Play3dActivity.start(requireContext(), "4D")
            } else {
                RegisterLoginActivity.start(requireContext())
            }
        }

        // On a new view, balance still holds the last fetched value, or null. showProfileResult
        // rewrites this text after each profile fetch.
        binding.vgBalance.tvBalance.text =
            String.format(getString(R.string.lbl_kyats), balance.toCurrencyFormat())


        binding.vgTutorials.btnHowToUseVideo.setOnClickListener {
            // Each tutorial and help button opens a URL from settings. When settings or the field
            // is missing, openUrl receives null.
            requireContext().openUrl(internalStorageManager.settings?.how_to_video)
        }

        binding.vgTutorials.btnHowToPlayVideo.setOnClickListener {
            requireContext().openUrl(internalStorageManager.settings?.how_to_play)
        }

        binding.vgTutorials.btnCashInVideo.setOnClickListener {

            requireContext().openUrl(internalStorageManager.settings?.cash_in_video)
        }

        binding.vgTutorials.btnCashOutVideo.setOnClickListener {

            requireContext().openUrl(internalStorageManager.settings?.cash_out_video)
        }

        binding.vgHelp.btnViber.setOnClickListener {
            requireContext().openUrl(internalStorageManager.settings?.viber)
        }

        binding.vgHelp.btnTelegram.setOnClickListener {
            requireContext().openUrl(internalStorageManager.settings?.telegram)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Results are fetched on every resume, the profile only when logged in. The guest panel,
        // or the balance and history panels, are chosen again on each resume, so a login finished
        // in RegisterLoginActivity shows on return.
        presenter.getResult()
        if (internalStorageManager.isLoggedIn) {
            binding.vgGuest.root.visibility = View.GONE
            binding.vgBalance.root.visibility = View.VISIBLE
            binding.vgHistory.visibility = View.VISIBLE
            presenter.getProfile()
        } else {
            binding.vgGuest.root.visibility = View.VISIBLE
            binding.vgBalance.root.visibility = View.GONE
            binding.vgHistory.visibility = View.GONE
        }
        // A new Pusher client is built on every resume and disconnected in onPause, so pushes
        // arrive only while the fragment is resumed.
        connectWebSocket()
    }

    override fun onPause() {
        disconnectWebSocket()
        super.onPause()
    }

    override fun onStop() {
        presenter.onStop()
        // Every session's timer is stopped here; onResume fetches the results again, which
        // starts the timers of the sessions still live.
        stopAnimationAM()
        stopAnimationPM()
        stopAnimationAM930()
        stopAnimationPM2()
        stopAnimationTw2D()
        super.onStop()
    }

    override fun showLoading() {
        // When the fragment is detached, context is null and the dialog is not shown. A late
        // presenter callback then shows nothing.
        context?.let {
            progressDialog.show(it)
        }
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
                }.create().show()
        }
    }

    override fun showNetworkError() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.error_message_network))
                .setPositiveButton(resources.getString(R.string.retry)) { dialog, _ ->
                    dialog.dismiss()
                    // Retry fetches the results again but not the profile.
                    presenter.getResult()
                }.create().show()
        }
    }

    override fun showProfileResult(result: LoginResponse) {
        // A response without a customer sets balance to null.
        this.balance = result.customer?.balance
        binding.vgBalance.tvBalance.text =
            String.format(getString(R.string.lbl_kyats), balance.toCurrencyFormat())
    }

    override fun setResult(resultResponse: ResultResponse, render: Boolean) {
        // The response is stored before rendering so the socket listener compares against it. Each
        // of the four parts is drawn only when present, so a part missing from a response leaves
        // the earlier one on screen.
        this.resultResponse = resultResponse

        val result3D = resultResponse.threeD
        val result2D = resultResponse.twoD
        val result2DTW = resultResponse.tw2D
        val result4D = resultResponse.fourD

        if (result2D != null) {
            // The 2D sessions are rendered in time order: 9:30, 12:01, 2:00, then 4:30.
            render2dAM930(result2D)
            render2dAM(result2D)
            render2dPM2(result2D)
            render2dPM(result2D)
            binding.tvDate.text =
                DateTimeUtils.getDate(result2D.date ?: getString(R.string.hint_date))
        }
        if (result2DTW != null) {
            renderTw2D(result2DTW)
        }
        if (result3D != null) {
            // The date text is reparsed from the yyyy-MM-dd pattern and shown as dd MMM yyyy.
            binding.vgResult3D.tvDate3d.text = DateTimeUtils.getFormattedDate(
                    result3D.date.toString(),
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                )
            binding.vgResult3D.tvResult3d.text = result3D.three_d ?: getString(R.string.hint_3d)
            // The icon is visible in both branches and only its drawable changes. It shows ic_live
            // while three_d is null and ic_check_circle once it is set. 3D has no blink timer.
            if (result3D.three_d == null) {
                binding.vgResult3D.ivResult3d.visibility = View.VISIBLE
                binding.vgResult3D.ivResult3d.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_live
                    )
                )
            } else {
                binding.vgResult3D.ivResult3d.visibility = View.VISIBLE
                binding.vgResult3D.ivResult3d.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
            }
        }

        if (result4D != null) {
            binding.vgResult4D.tvDate4d.text = DateTimeUtils.getFormattedDate(
                    result4D.date.toString(),
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                )
            binding.vgResult4D.tvResult4d.text = result4D.four_d ?: getString(R.string.hint_4d)
            // Same icon rule as 3D, keyed on four_d.
            if (result4D.four_d == null) {
                binding.vgResult4D.ivResult4d.visibility = View.VISIBLE
                binding.vgResult4D.ivResult4d.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_live
                    )
                )
            } else {
                binding.vgResult4D.ivResult4d.visibility = View.VISIBLE
                binding.vgResult4D.ivResult4d.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
            }
        }
    }

    /**
     * Every 2D render follows a three-way rule. A live session gets the live icon and its blink
     * starts. A session that is not live and has no two_d loses its icon, and its blink stops. A
     * session that is not live but has two_d gets the check icon, and its blink stops. For 9:30
     * the text shows the internet value, while two_d still picks the icon. For example,
     * live=false, internet="45" and two_d=null shows "45" with no icon.
     */
    private fun render2dAM930(result2D: Myanmar2D) {
        binding.vgResult2D.tvTimeNineThirty.text = "9:30 AM"

        binding.vgResult2D.tvInternetNineThirty.text =
            result2D.am0930?.internet ?: getString(R.string.hint_2d)

        if (result2D.am0930?.live == true) {
            binding.vgResult2D.ivResultNineThirty.visibility = View.VISIBLE
            binding.vgResult2D.ivResultNineThirty.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_live
                )
            )
            startAnimationAM930()
        } else {
            if (result2D.am0930?.two_d == null) {
                binding.vgResult2D.ivResultNineThirty.visibility = View.GONE
                stopAnimationAM930()
            } else {
                binding.vgResult2D.ivResultNineThirty.visibility = View.VISIBLE
                binding.vgResult2D.ivResultNineThirty.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
                stopAnimationAM930()
            }
        }
    }

    private fun render2dAM(result2D: Myanmar2D) {
        // The 12:01 session shows two_d, set and val. Its blink fades all three together.
        binding.vgResult2D.tvTimeM.text = "12:01 PM"
        binding.vgResult2D.tvResultM.text = result2D.am?.two_d ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvSetM.text = result2D.am?.set ?: getString(R.string.hint_set_value)
        // val is written in backquotes because it is a Kotlin keyword.
        binding.vgResult2D.tvValM.text = result2D.am?.`val` ?: getString(R.string.hint_set_value)

        if (result2D.am?.live == true) {
            binding.vgResult2D.ivResultM.visibility = View.VISIBLE
            binding.vgResult2D.ivResultM.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_live
                )
            )
            startAnimationAM()
        } else {
            if (result2D.am?.two_d == null) {
                binding.vgResult2D.ivResultM.visibility = View.GONE
                stopAnimationAM()
            } else {
                binding.vgResult2D.ivResultM.visibility = View.VISIBLE
                binding.vgResult2D.ivResultM.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
                stopAnimationAM()
            }
        }
    }

    /**
     * Mirrors the 9:30 rule using pm1400: the internet value is the text and two_d picks the icon.
     */
    private fun render2dPM2(result2D: Myanmar2D) {
        binding.vgResult2D.tvTimeTwo.text = "2:00 PM"
        binding.vgResult2D.tvInternetTwo.text =
            result2D.pm1400?.internet ?: getString(R.string.hint_2d)
        if (result2D.pm1400?.live == true) {
            binding.vgResult2D.ivResultTwo.visibility = View.VISIBLE
            binding.vgResult2D.ivResultTwo.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_live
                )
            )
            startAnimationPM2()
        } else {
            if (result2D.pm1400?.two_d == null) {
                binding.vgResult2D.ivResultTwo.visibility = View.GONE
                stopAnimationPM2()
            } else {
                binding.vgResult2D.ivResultTwo.visibility = View.VISIBLE
                binding.vgResult2D.ivResultTwo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
                stopAnimationPM2()
            }
        }
    }

    /**
     * Mirrors the 12:01 rule using pm: two_d, set and val are shown and faded.
     */
    private fun render2dPM(result2D: Myanmar2D) {
        binding.vgResult2D.tvTimeE.text = "4:30 PM"
        binding.vgResult2D.tvResultE.text = result2D.pm?.two_d ?: getString(R.string.hint_2d)
        binding.vgResult2D.tvSetE.text = result2D.pm?.set ?: getString(R.string.hint_set_value)
        binding.vgResult2D.tvValE.text = result2D.pm?.`val` ?: getString(R.string.hint_set_value)

        if (result2D.pm?.live == true) {
            binding.vgResult2D.ivResultE.visibility = View.VISIBLE
            binding.vgResult2D.ivResultE.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_live
                )
            )
            startAnimationPM()
        } else {
            if (result2D.pm?.two_d == null) {
                binding.vgResult2D.ivResultE.visibility = View.GONE
                stopAnimationPM()
            } else {
                binding.vgResult2D.ivResultE.visibility = View.VISIBLE
                binding.vgResult2D.ivResultE.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
                stopAnimationPM()
            }
        }
    }

    /**
     * The TW session uses am.tw both as the text and as the field that picks the icon when not
     * live.
     */
    private fun renderTw2D(result2DTW: Tw2D) {
        binding.vgResultTW.tvTimeTW.text = "12:06 PM, "
        binding.vgResultTW.tvResultTW.text = result2DTW.am?.tw ?: getString(R.string.hint_2d)

        if (result2DTW.am?.live == true) {
            binding.vgResultTW.ivResultTW.visibility = View.VISIBLE
            binding.vgResultTW.ivResultTW.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_live
                )
            )
            startAnimationTw2D()
        } else {
            if (result2DTW.am?.tw == null) {
                binding.vgResultTW.ivResultTW.visibility = View.GONE
                stopAnimationTw2D()
            } else {
                binding.vgResultTW.ivResultTW.visibility = View.VISIBLE
                binding.vgResultTW.ivResultTW.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle
                    )
                )
                stopAnimationTw2D()
            }
        }
    }

    private fun renderBannerAds() {
        // Only entries whose type is "banner" are kept. A null settings or banners list, or no
        // entry of that type, hides the ad block.
        val banners =
            internalStorageManager.settings?.banners?.filter { it.type == "banner" }
        if (banners.isNullOrEmpty()) {
            binding.vgBanner.vgAds.visibility = View.GONE
        } else {
            binding.vgBanner.vgAds.visibility = View.VISIBLE
            pagerRecyclerAdapter = ImagePagerRecyclerAdapter()
            binding.vgBanner.vpgImage.adapter = pagerRecyclerAdapter
            // Keeps one page on each side of the current one built.
            binding.vgBanner.vpgImage.offscreenPageLimit = 1
            pagerRecyclerAdapter?.setDatas(banners)
            // A single banner shows without dots or auto-advance. Two or more bind the dot
            // indicator to the pager and start the slideshow.
            if (banners.size > 1) {
                binding.vgBanner.dots.visibility = View.VISIBLE
                binding.vgBanner.dots.setViewPager2(binding.vgBanner.vpgImage)
                startSlideshow()
            } else binding.vgBanner.dots.visibility = View.GONE
        }
    }

    /**
     * The flag guard means only one timer exists per session. The lambda reads binding when it
     * runs on the main thread.
     */
    private fun startAnimationAM930() {
        if (!isShowingAnimationAM930) {
            isShowingAnimationAM930 = true
            mTimerAM930 = Timer()
            mTimerTaskAM930 = object : TimerTask() {
                override fun run() {
                    mAnimationHandler.post {
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvInternetNineThirty)
                    }
                }
            }
            // The first run comes after 1 ms and later runs every 2000 ms. Each fade lasts 500 ms,
            // so the text stays still for about 1.5 s between fades.
            mTimerAM930?.schedule(mTimerTaskAM930, 1, 2000)
        }
    }

    /**
     * Same scheme as 9:30, but each tick fades the result, set and val views of the 12:01 session.
     */
    private fun startAnimationAM() {
        if (!isShowingAnimationAM) {
            isShowingAnimationAM = true
            mTimerAM = Timer()
            mTimerTaskAM = object : TimerTask() {
                override fun run() {
                    mAnimationHandler.post {
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvResultM)
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvSetM)
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvValM)
                    }
                }
            }
            mTimerAM?.schedule(mTimerTaskAM, 1, 2000)
        }
    }

    /**
     * Same scheme for the 2:00 session, fading only its internet text.
     */
    private fun startAnimationPM2() {
        if (!isShowingAnimationPM2) {
            isShowingAnimationPM2 = true
            mTimerPM2 = Timer()
            mTimerTaskPM2 = object : TimerTask() {
                override fun run() {
                    mAnimationHandler.post {
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvInternetTwo)
                    }
                }
            }
            mTimerPM2?.schedule(mTimerTaskPM2, 1, 2000)
        }
    }

    /**
     * Same scheme for the 4:30 session, fading its result, set and val views.
     */
    private fun startAnimationPM() {
        if (!isShowingAnimationPM) {
            isShowingAnimationPM = true
            mTimerPM = Timer()
            mTimerTaskPM = object : TimerTask() {
                override fun run() {
                    mAnimationHandler.post {
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvResultE)
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvSetE)
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResult2D.tvValE)
                    }
                }
            }
            mTimerPM?.schedule(mTimerTaskPM, 1, 2000)
        }
    }

    /**
     * Same scheme for the TW result text.
     */
    private fun startAnimationTw2D(){
        if (!isShowingAnimationTW){
            isShowingAnimationTW = true
            mTimerTW = Timer()
            mTimerTaskTW = object : TimerTask(){
                override fun run() {
                    mAnimationHandler.post {
                        YoYo.with(Techniques.FadeIn)
                            .duration(500)
                            .playOn(binding.vgResultTW.tvResultTW)
                    }
                }
            }
            mTimerTW?.schedule(mTimerTaskTW,1,2000)
        }
    }

    /**
     * Clears the flag and cancels the Timer so that no further runs are scheduled. purge then
     * drops cancelled tasks from the queue. A fade already posted to mAnimationHandler still plays
     * once.
     */
    private fun stopAnimationAM930() {
        if (isShowingAnimationAM930) {
            isShowingAnimationAM930 = false
            mTimerAM930?.cancel()
            mTimerAM930?.purge()
        }
    }

    private fun stopAnimationAM() {
        if (isShowingAnimationAM) {
            isShowingAnimationAM = false
            mTimerAM?.cancel()
            mTimerAM?.purge()
        }
    }

    private fun stopAnimationPM2() {
        if (isShowingAnimationPM2) {
            isShowingAnimationPM2 = false
            mTimerPM2?.cancel()
            mTimerPM2?.purge()
        }
    }

    private fun stopAnimationPM() {
        if (isShowingAnimationPM) {
            isShowingAnimationPM = false
            mTimerPM?.cancel()
            mTimerPM?.purge()
        }
    }

    private fun stopAnimationTw2D(){
        if (isShowingAnimationTW){
            isShowingAnimationTW = false
            mTimerTW?.cancel()
            mTimerTW?.purge()
        }
    }

    private fun connectWebSocket() {

        // The options are rebuilt on every connect.
        pusherOptions = PusherOptions()
        pusherOptions.setHost(PUSHER_HOST)
        pusherOptions.setWssPort(PUSHER_PORT)
        pusherOptions.setWsPort(PUSHER_PORT)
        // The app.pusherTls property defaults to "true". toBoolean gives true only for "true" in
        // any letter case, so any other value turns TLS off.
        pusherOptions.setUseTLS(System.getProperty("app.pusherTls", "true").toBoolean())

        pusher = Pusher(PUSHER_APP_KEY, pusherOptions)

        // The listener receives every connection state but only logs errors.
        pusher.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
            }

            override fun onError(message: String?, code: String?, e: java.lang.Exception?) {
                Timber.e("There was a problem connecting! " + "$message $code $e")
            }
        }, ConnectionState.ALL)

        // This listener's onEvent is empty. The home results are handled by the bind on the next
        // statement.
        channel = pusher.subscribe(PUSHER_APP_CHANNEL, object : ChannelEventListener {
            override fun onSubscriptionSucceeded(channelName: String?) {
                Timber.e("Subscribed to channel: $channelName")
            }

            override fun onEvent(event: PusherEvent?) {

            }
        })

        // Each event carries JSON whose "home" member is parsed as a ResultResponse, the same type
        // setResult takes. A missing "home" member or malformed data throws, which is caught and
        // printed, so that event is dropped.
        channel.bind(PUSHER_APP_EVENT) { event ->
            Timber.e("Received event: $PUSHER_APP_EVENT")

            try {
                val gson = Gson()
                val obj = JSONObject(event.data)
                val eventResult: ResultResponse = gson.fromJson(obj["home"].toString(), ResultResponse::class.java)

                // Only re-render when the pushed result differs from the one shown
                activity?.runOnUiThread {
                    // The comparison uses ResultResponse's equals against the last rendered
                    // response.
                    if (resultResponse != eventResult) {
                        Timber.e("renderHome")
                        setResult(eventResult,true)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun disconnectWebSocket() {
        pusher.disconnect()
    }

    private fun startSlideshow(){
        // Does nothing when the pager has no adapter.
        if (binding.vgBanner.vpgImage.adapter == null){
            return
        }

        mHandler = Handler(Looper.getMainLooper())
        // Advances the banner pager one page, wrapping around at the end
        mUpdateResults = Runnable {
            val adapter = binding.vgBanner.vpgImage.adapter as ImagePagerRecyclerAdapter
            val itemCount = adapter.itemCount
            // page always stays in 0 until itemCount minus 1. With 3 banners it goes 0, 1, 2, 0.
            // itemCount is read on each tick.
            page = (page + 1) % itemCount

            binding.vgBanner.vpgImage.currentItem = page
        }
        // The timer of an earlier view stops, so only one advances the pager.
        timer.cancel()
        timer = Timer()
        // The first advance comes after 5000 ms and then every 5000 ms. The timer thread hands
        // each step to the main-thread handler.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mHandler.post(mUpdateResults)
            }
        }, 5000, 5000)
    }
}
