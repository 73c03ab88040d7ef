/*
 * Checks that the dismiss helper from rememberHaloModalBottomSheetDismiss closes the sheet only
 * once. Two dismiss requests and one hideThen call are made in the same idle frame. Afterwards
 * onDismissed has run exactly once, and the hideThen block has never run.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaloModalBottomSheetDismissTest {
    @get:Rule
    val compose = createComposeRule()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun onlyTheFirstCloseRequestCloses() {
        var dismissed = 0
        var followUps = 0
        lateinit var dismiss: HaloModalBottomSheetDismiss
        compose.setContent {
            // The helper is captured from composition so the test can call it from outside.
            dismiss = rememberHaloModalBottomSheetDismiss(rememberModalBottomSheetState(), onDismissed = { dismissed++ })
        }

        compose.runOnIdle {
            // All three calls run in one runOnIdle block, back to back, before any frame can
            // settle.
            dismiss.onDismissRequest()
            dismiss.onDismissRequest()
            dismiss.hideThen { followUps++ }
        }
        // Lets the hide and its callbacks finish before the counters are read.
        compose.waitForIdle()
        assertEquals(1, dismissed)
        assertEquals(0, followUps)
    }
}
