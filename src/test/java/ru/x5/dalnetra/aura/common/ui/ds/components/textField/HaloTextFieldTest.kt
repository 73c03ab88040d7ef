/*
 * Drives HaloTextField, HaloDateTextField and HaloSearchTextField through a Compose test rule on
 * an activity. The tests check that typing reaches the change callback, that the latest callback
 * wins after recomposition, that a disabled state disables the node, and that an error state
 * changes the color the hint is drawn in. The date field's input filter and parsing are traced
 * through typed strings and its picker, and the search field's clear action is checked to empty
 * the text. Most tests hold the text or state in a mutableStateOf, so the composable recomposes
 * with what the callback reports.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class HaloTextFieldTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun setUp() = ManifestProviders.install()

    /**
     * The only node with a set-text action is the editable field; onNode fails if none or more
     * than one match.
     */
    private val field get() = compose.onNode(hasSetTextAction())

    @Test
    fun typedTextReachesOnTextChange() {
        var text by mutableStateOf("")
        compose.setContent { HaloTheme { HaloTextField(text = text, onTextChange = { text = it }) } }

        field.performTextInput("42 шт")
        compose.waitForIdle()
        assertEquals("42 шт", text)
    }

    @Test
    fun typedTextReachesTheLatestOnTextChange() {
        var receiver by mutableStateOf("first")
        val received = mutableMapOf<String, String>()
        compose.setContent {
            HaloTheme {
                // Reading receiver here makes the content recompose when it changes, and each
                // composition builds a new callback bound to that value.
                val current = receiver
                HaloTextField(text = "", onTextChange = { received[current] = it })
            }
        }
        receiver = "second"
        compose.waitForIdle()

        field.performTextInput("7")
        compose.waitForIdle()
        // Equality with a one-entry map shows that the callback captured with first never got the
        // input.
        assertEquals(mapOf("second" to "7"), received)
    }

    @Test
    fun aDisabledFieldIsNotEnabled() {
        compose.setContent {
            HaloTheme {
                HaloTextField(
                    text = "",
                    onTextChange = {},
                    modifier = Modifier.testTag("field"),
                    state = HaloTextFieldState.DISABLED,
                )
            }
        }
        compose.onNodeWithTag("field").assertIsNotEnabled()
    }

    /**
     * NATIVE graphics mode makes Robolectric actually draw pixels, and mdpi keeps one dp to one
     * pixel, so the 12 dp hint box covers 12 by 12 pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "mdpi")
    fun theErrorStateTurnsTheHintToTheErrorColor() {
        var state by mutableStateOf(HaloTextFieldState.DEFAULT)
        compose.setContent {
            HaloTheme {
                HaloTextField(
                    text = "",
                    onTextChange = {},
                    state = state,
                    colors = HaloTextFieldDefaults.colors(labelAndHint = Color.Blue, errorHint = Color.Red),
                    // the hint draws in the color the field gives it
                    hint = { Box(Modifier.testTag("hint").size(12.dp).background(LocalContentColor.current)) },
                )
            }
        }
        assertEquals(Color.Blue.toArgb(), hintPixel())

        state = HaloTextFieldState.ERROR
        // Advancing the main clock by 1000 ms before sampling lets any change that plays out over
        // time within that span reach its end.
        compose.mainClock.advanceTimeBy(1_000)
        assertEquals(Color.Red.toArgb(), hintPixel())
    }

    /**
     * Samples the color drawn at the center of the hint box; sampling the center keeps the reading
     * away from the box's edges.
     */
    private fun hintPixel(): Int {
        compose.waitForIdle()
        val bounds = compose.onNodeWithTag("hint", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        // The first child of the content view hosts the composition, so drawing it onto a bitmap
        // of its own size gives a picture whose coordinates match boundsInRoot.
        val view: View = compose.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(bounds.center.x.toInt(), bounds.center.y.toInt())
    }

    @Test
    fun theDateFieldKeepsDigitsAndTwoDotsAndParsesWhatIsTyped() {
        val states = mutableListOf<HaloDateTextFieldState>()
        var state by mutableStateOf<HaloDateTextFieldState>(HaloDateTextFieldState.Empty)
        // Collects every character the date transformation reports as rejected; a set keeps each
        // character once, so the zeros from both parts give one entry.
        val wrongChars = mutableSetOf<Char>()
        compose.setContent {
            HaloTheme {
                HaloDateTextField(
                    state = state,
                    onStateChange = { state = it; states += it },
                    minDate = LocalDate(2020, 1, 1),
                    maxDate = LocalDate(2030, 12, 31),
                    inputTransformation = androidx.compose.foundation.text.input.InputTransformation.date { wrongChars += it },
                )
            }
        }

        field.performTextReplacement("05,03.2024x")
        compose.waitForIdle()
        // The comma between day and month is not among the reported characters, and the result
        // falls inside the minDate to maxDate range; only the last emitted state is checked.
        assertEquals(HaloDateTextFieldState.Date(LocalDate(2024, 3, 5)), states.last())
        // the leading zero of a part is dropped and reported too
        assertEquals(setOf('0', 'x'), wrongChars)
        // the calendar button opens the picker on that day, and its choose button gives the day back
        val picked = states.size
        // The calendar button is taken to be the last clickable node that is not the text field;
        // states.drop(picked) later looks only at states emitted after this click.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and !hasSetTextAction()).onLast().performClick()
        compose.onNodeWithText("Choose", substring = true).performClick()
        compose.waitForIdle()
        assertEquals(HaloDateTextFieldState.Date(LocalDate(2024, 3, 5)), states.drop(picked).lastOrNull())

        field.performTextReplacement("31.02.2024")
        compose.waitForIdle()
        // The month has no 31st day, so the text is kept as InvalidDate, already in its stored
        // form with the month's leading zero dropped.
        assertEquals(HaloDateTextFieldState.InvalidDate("31.2.2024"), states.last())

        field.performTextReplacement("12.3")
        compose.waitForIdle()
        // With no year part, 12.3 is reported as not fully entered rather than invalid.
        assertEquals(HaloDateTextFieldState.DateNotFullyEntered("12.3"), states.last())

        field.performTextReplacement("1.1.2019")
        compose.waitForIdle()
        // The year lies before the year of minDate, so the parsed date is reported as below the
        // allowed range rather than as a Date.
        assertEquals(HaloDateTextFieldState.DateLessThanAllowed(LocalDate(2019, 1, 1)), states.last())
    }

    @Test
    fun theSearchFieldsClearButtonEmptiesTheText() {
        var text by mutableStateOf("молоко")
        compose.setContent { HaloTheme { HaloSearchTextField(text = text, onTextChange = { text = it }) } }

        // The clear button is the single clickable node other than the text field; onNode fails if
        // the field exposes any other such node.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and !hasSetTextAction())
            .performClick()
        compose.waitForIdle()
        assertEquals("", text)
    }
}
