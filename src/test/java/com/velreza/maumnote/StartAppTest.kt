/*
 * Launches the splash screen twice and checks that each launch finishes into MainActivity. On the
 * first launch it prints the main screen's visible texts and checks them. After both launches it
 * checks the repository's type and target counts.
 */
package com.velreza.maumnote

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velreza.maumnote.data.repository.AppRepository
import com.velreza.maumnote.view.main.MainActivity
import com.velreza.maumnote.view.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 1, and the README's start command: the manifest's Application and launcher start the app,
 * which seeds once and opens the main screen; the texts that screen shows are printed.
 */
class StartAppTest : RobolectricTestBase() {

    /**
     * Walks the view tree depth first, collecting non-blank text from shown TextViews; a view that
     * is not shown drops its whole subtree.
     */
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherSeedsOnceAndOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MaumNoteApplication)
        repeat(2) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The splash finishes only after its background work, so the main looper is pumped
            // until isFinishing holds.
            idleUntil { splash.isFinishing }
            // The started intent is reused below to build MainActivity.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            if (it == 0) {
                val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
                idle()
                val texts = shownTexts(main.window.decorView)
                println("Main screen shows: " + texts.joinToString(" | "))
                assertTrue(texts.containsAll(listOf("일별", "월별", "요약")))
            }
        }
        // Counts are read after both launches, so 10 types and 9 targets mean the second launch
        // added no rows.
        assertEquals(10, db { koin<AppRepository>().fetchTypeData() }.size)
        assertEquals(9, db { koin<AppRepository>().fetchTargetData() }.size)
    }
}
