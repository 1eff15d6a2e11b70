package com.calnomex.twod

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn test -Dtest=RunApp`. Launches the app's launcher activity against the stand-in backend,
 * lets it run (Splash, then Landing with Home), prints what the screen shows and saves a screenshot.
 * Its name does not end in Test, so plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun run() {
        AppDriver.launch()
        AppDriver.run(Integer.getInteger("app.runMs", 8000).toLong())
        println("Screen: ${AppDriver.current.javaClass.simpleName}")
        AppDriver.texts().forEach { println("  $it") }
        AppDriver.external.forEach { println("Asked another app: $it") }
        val png = System.getProperty("app.screenshot", "target/screenshots/app.png")
        AppDriver.screenshot(png)
        println("Screenshot: $png")
    }
}
