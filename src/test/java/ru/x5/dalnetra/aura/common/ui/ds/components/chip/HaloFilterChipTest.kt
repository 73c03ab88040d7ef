/*
 * Checks that a HaloFilterChip with a trailing handler has two separate click targets. One click
 * on the chip's label side and one on its trailing icon box each reach only their own handler.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloFilterChipTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun theChipAndItsIconBoxTakeTheirOwnClicks() {
        var chipClicks = 0
        var iconClicks = 0
        compose.setContent {
            HaloTheme {
                HaloFilterChip(selected = true, onClick = { chipClicks++ }, onTrailingClick = { iconClicks++ }) {
                    Text("Поставщик")
                }
            }
        }

        // the chip's own area is left of its icon box, which sits at its end
        compose.onNodeWithText("Поставщик").performTouchInput { click(centerLeft + Offset(4f, 0f)) }
        // Takes the second clickable node in the unmerged tree as the icon box, since the chip
        // itself is the first.
        compose.onAllNodes(hasClickAction(), useUnmergedTree = true)[1].performClick()
        // Each counter is exactly 1, so neither click also reached the other handler.
        assertEquals(1, chipClicks)
        assertEquals(1, iconClicks)
    }
}
