/*
 * Renders a titled expandable HTML text of four lines joined by br tags with maxLines 2, then
 * toggles it. The folded label opens the text, the expanded label folds it, and the folded label
 * returns.
 */
package ru.x5.dalnetra.aura.common.ui.unaMigration.components.text

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class LegacyExpandableHtmlTextWithTitleTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `a text cut at its max lines offers to expand, and expanded offers to fold`() {
        // ManifestProviders is installed before setContent, here inside the test since the class
        // has no Before method.
        ManifestProviders.install()
        compose.setContent {
            HaloTheme {
                LegacyExpandableHtmlTextWithTitle(
                    title = AnnotatedString("Описание"),
                    text = List(4) { "Строка ${it + 1}" }.joinToString("<br>"),
                    expandedButtonText = "Свернуть",
                    foldedButtonText = "Развернуть",
                    maxLines = 2,
                )
            }
        }
        // Four lines against a limit of two make the text overflow, so the folded button text must
        // be showing at first for this click to find it.
        compose.onNodeWithText("Развернуть").performClick()
        compose.onNodeWithText("Свернуть").performClick()
        compose.onNodeWithText("Развернуть").assertExists()
    }
}
