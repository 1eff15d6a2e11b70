package com.calnomex.twod

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnomex.twod.app.features.landing.LandingActivity
import com.calnomex.twod.data.model.RegisterRequest
import com.calnomex.twod.data.model.RegisterResponse
import com.calnomex.twod.domain.repository.ApiRepository
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.BackendServer
import java.io.File
import java.time.Duration

/**
 * Does the host's part for the app under Robolectric: points the app at the stand-in backend, starts each
 * activity the app asks for, finishes the ones it closes, and runs the main looper and the clock while the
 * app's network calls complete.
 */
object AppDriver {
    val backend: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("app.baseUrl", it.baseUrl())
            System.setProperty("app.pusherHost", "127.0.0.1")
            System.setProperty("app.pusherPort", it.livePort().toString())
            System.setProperty("app.pusherTls", "false")
        }
    }
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    val current: Activity get() = controllers.last().get()

    /** Starts the launcher activity of the manifest, or the given intent, as the first screen. */
    fun launch(intent: Intent? = null): Activity {
        backend
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's content providers (here Firebase's init provider) as the process starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        start(intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return current
    }

    /** Starts the app from its launcher and lets it run until Landing shows. */
    fun launchToLanding() {
        launch()
        check(run(8000) { current is LandingActivity }) { "Landing did not open" }
    }

    /** Runs the app for up to [maxMs] ms of real time (the clock runs 5 times faster), or until [until] holds. */
    fun run(maxMs: Long = 3000, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            startAndFinish()
            if (until()) return true
            Thread.sleep(20)
        }
        return until()
    }

    /** Runs until a view of the current screen (or its dialog) shows [text]; fails after [maxMs]. */
    fun waitForText(text: String, maxMs: Long = 10000) {
        check(run(maxMs) { texts().any { it.contains(text) } }) { "\"$text\" not shown; screen: ${texts()}" }
    }

    /** Intents for other apps (browser, Viber, settings...), which are recorded, not started. */
    val external = mutableListOf<Intent>()

    private fun start(intent: Intent) {
        if (intent.component == null) {
            external += intent
            return
        }
        controllers.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun startAndFinish() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity gives the latest first: start them in the order the app asked.
        generateSequence { app.nextStartedActivity }.toList().asReversed().forEach { start(it) }
        val finished = controllers.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        finished.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.removeAll(finished)
        controllers.lastOrNull()?.let { runCatching { it.restart().resume() } }
    }

    /** Recreates the current screen as Android does on rotation: its state is saved and a new activity restores it. */
    fun recreate() {
        controllers.last().recreate()
    }

    /** Sends the app to the background (the Home key): the current screen pauses, saves its state and stops. */
    fun background() {
        controllers.last().pause().saveInstanceState(android.os.Bundle()).stop()
    }

    /** Brings the app back from the background. */
    fun foreground() {
        controllers.last().restart().resume()
    }

    /** Does [action] while the backend answers late, then leaves the app and comes back before the answer arrives. */
    fun leaveDuring(action: () -> Unit) {
        backend.setDelay(1000)
        try {
            action()
            background()
        } finally {
            backend.setDelay(0)
        }
        foreground()
        run(300)
    }

    /** The dialog shown on top of the current screen, if any (the last one still showing). */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The visible texts of the current screen and its dialog, in view order. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (controllers.isNotEmpty()) walk(current.window.decorView)
        dialog()?.window?.decorView?.let { walk(it) }
        return out
    }

    /** Saves a PNG of the current screen. */
    fun screenshot(path: String) {
        val root = current.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // A dialog has a window of its own: draw it over the screen, centred as Android shows it.
        dialog()?.window?.decorView?.let { canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f); it.draw(canvas) }
        File(path).apply { parentFile?.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Registers a new customer through the app's own repository, which stores the session: the app is logged in. */
    fun signUp(phone: String, password: String = "secret1", name: String = "Tester", friendCode: String? = null): RegisterResponse {
        backend
        val repository = GlobalContext.get().get<ApiRepository>()
        return repository.postRegister(RegisterRequest(phone, friendCode, password, name, null)).blockingFirst()
    }

    /** Ends a test: Koin is started again by the next test's Application. */
    fun reset() {
        controllers.clear()
        external.clear()
        stopKoin()
    }

    /** Pulls a SwipeRefreshLayout down as a finger does: its spinner shows and its listener is told. */
    fun pullToRefresh(srl: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        srl.isRefreshing = true
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
        (listener as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The addresses other apps were asked to view (browser, Viber...). */
    fun viewed(): List<String?> = external.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString }
}

/** A view of the top showing dialog, else of the current screen. */
fun <T : View> AppDriver.find(id: Int): T = dialog()?.findViewById<T>(id) ?: current.findViewById<T>(id)!!

/** Calls the stand-in's REST API as another client would (e.g. a second customer), giving its JSON answer. */
fun AppDriver.api(method: String, path: String, token: String? = null, body: String? = null): com.google.gson.JsonObject {
    val c = java.net.URL(backend.baseUrl() + "/api/v2/" + path).openConnection() as java.net.HttpURLConnection
    c.requestMethod = method
    c.setRequestProperty("Content-Type", "application/json")
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
    return com.google.gson.JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()).asJsonObject
}
