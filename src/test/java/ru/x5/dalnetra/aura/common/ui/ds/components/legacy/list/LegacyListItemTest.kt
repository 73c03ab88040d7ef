/*
 * Checks that a LegacyListItem showing its placeholder is disabled and ignores a tap. Once the
 * placeholder flag is cleared, the item is enabled and its onClick runs once. The flag lives in
 * snapshot state outside the composition, so changing it recomposes the item. The deprecated
 * composable is used under a warning suppression.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class LegacyListItemTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    /**
     * The test uses the deprecated LegacyListItem on purpose, so its deprecation warning is
     * suppressed.
     */
    @Test
    @Suppress("DEPRECATION")
    fun anItemShowingItsPlaceholderTakesNoTapsUntilLoaded() {
        // The state is created outside setContent, so the write further down recomposes the item
        // with the placeholder off.
        var loading by mutableStateOf(true)
        var opened = 0
        compose.setContent {
            HaloTheme {
                LegacyListItem(
                    title = AnnotatedString("Молоко 3,2%"),
                    modifier = Modifier.testTag("item"),
                    showPlaceholder = loading,
                    onClick = { opened++ },
                )
            }
        }

        // A tap is still sent to the item while it shows its placeholder; the count of 0 shows it
        // was dropped.
        compose.onNodeWithTag("item").assertIsNotEnabled().performClick()
        assertEquals(0, opened)
        loading = false
        // After recomposition, the same node is enabled and one tap counts.
        compose.onNodeWithTag("item").assertIsEnabled().performClick()
        assertEquals(1, opened)
    }
}
