package com.velreza.maumnote

import android.os.Looper
import com.velreza.maumnote.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs each test in the app's own Application (MaumNoteApplication from the manifest, with its
 * Koin module and AppDatabase), and gives both a fresh start afterwards.
 */
@RunWith(RobolectricTestRunner::class)
abstract class RobolectricTestBase {

    @After
    fun resetApp() {
        stopKoin()
        AppDatabase::class.java.getDeclaredField("INSTANCE").run {
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun <T> db(block: suspend () -> T): T = runBlocking { block() }

    /** Lets IO work finish and its results reach the main thread, until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    /** Lets queued IO work and its main-thread results run, with nothing to wait for in sight. */
    fun settle() = repeat(30) {
        idle()
        Thread.sleep(10)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
