package ru.x5.dalnetra.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.io.File

/**
 * The screens within a few touches of the start on a phone of 360 by 740 dp, reached by touch from the first screen
 * (the walk in `start/phone.steps`): on each, what shows a text or a picture or takes a tap has a size, lies on the
 * screen and is reached by a touch (the step `fits`).
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreensStartTest : ProgramDriver() {

    @Test
    fun `the screens near the start fit a phone`() {
        play(File("src/test/resources/start/phone.steps").readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            // the processes' entries (the Aura side) and the acts' sections (the MRM side)
            grant("AURA:PROCESS:ACTS_DISAGREEMENT:VIEW", "AURA:PROCESS:ITEMS_CALENDAR", "ACTS_DISAGREEMENT_QUALITY")
        }
        assertTrue(misfits.joinToString("\n"), misfits.isEmpty())
    }
}
