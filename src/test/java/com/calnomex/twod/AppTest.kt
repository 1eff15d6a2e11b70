package com.calnomex.twod

import com.calnomex.twod.data.storage.InternalStorageManager
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Base of the app's tests: the app runs under Robolectric against the stand-in backend, through [AppDriver]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {
    val driver = AppDriver
    val storage: InternalStorageManager get() = GlobalContext.get().get()

    @After
    fun tearDown() = AppDriver.reset()
}
