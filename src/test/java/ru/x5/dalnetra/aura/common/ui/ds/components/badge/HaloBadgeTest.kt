/*
 * Renders five HaloBadge states in one column under HaloTheme and checks which of them appear. A
 * count above 99 is shown as "99+". A count of 7 shows as it is. A count of zero and the Hidden
 * state leave no node with their test tag. The Empty state still produces a node, the dot.
 * ManifestProviders.install runs before each test, ahead of any content being set.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.badge

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloBadgeTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    @Test
    fun countsAbove99ShowAsAPlusAndCountsOfZeroOrLessHideTheBadge() {
        compose.setContent {
            HaloTheme {
                Column {
                    HaloBadge(HaloBadgeState.Number(150), Modifier.testTag("many"))
                    HaloBadge(HaloBadgeState.Number(7), Modifier.testTag("seven"))
                    HaloBadge(HaloBadgeState.Number(0), Modifier.testTag("zero"))
                    HaloBadge(HaloBadgeState.Hidden, Modifier.testTag("hidden"))
                    HaloBadge(HaloBadgeState.Empty, Modifier.testTag("dot"))
                }
            }
        }
        // 150 is shown as "99+", not as the number itself.
        compose.onNodeWithText("99+").assertExists()
        compose.onNodeWithText("7").assertExists()
        // The test tag is on the badge's own modifier, so a missing tag means nothing was composed
        // for a count of zero.
        compose.onNodeWithTag("zero").assertDoesNotExist()
        compose.onNodeWithTag("hidden").assertDoesNotExist()
        // Empty has no text to search for, so it is found by its tag.
        compose.onNodeWithTag("dot").assertExists()
    }
}
