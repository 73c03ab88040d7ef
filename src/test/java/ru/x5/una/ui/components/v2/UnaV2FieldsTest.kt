/*
 * Renders v2 fields in UnaThemeV2 under Robolectric, types into them through the semantics tree,
 * and checks what their callbacks report and what they show. typeKeys sends one key per input, so
 * the date field sees each digit as it is typed. The plain text field gets its whole text at once.
 */
package ru.x5.una.ui.components.v2

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.text.AnnotatedString
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.una.ui.components.v2.file.UnaFileThumbnail
import ru.x5.una.ui.components.v2.textField.UnaSelectTextField
import ru.x5.una.ui.components.v2.textField.UnaTextField
import ru.x5.una.ui.components.v2.textField.date.UnaDateTextField
import ru.x5.una.ui.theme.v2.UnaThemeV2

@RunWith(RobolectricTestRunner::class)
class UnaV2FieldsTest {

    @get:Rule
    val compose = createComposeRule()

    /** Types one key at a time, as a keyboard does, so the field can format after each key. */
    private fun typeKeys(keys: String) {
        // hasSetTextAction finds the editable node, and onNode fails if more than one matches, so
        // each test here shows one.
        keys.forEach { compose.onNode(hasSetTextAction()).performTextInput(it.toString()) }
    }

    @Test
    fun `text field reports what the user types and shows its label`() {
        var text = ""
        compose.setContent {
            UnaThemeV2 {
                UnaTextField(text = text, onTextChanged = { text = it }, label = AnnotatedString("Comment"))
            }
        }
        compose.onNode(hasSetTextAction()).performTextInput("hello")
        compose.onNodeWithText("Comment").assertIsDisplayed()
        compose.runOnIdle { assertEquals("hello", text) }
    }

    @Test
    fun `date field reports the date once all six digits are typed`() {
        var date: LocalDate? = null
        compose.setContent {
            UnaThemeV2 { UnaDateTextField(date = null, onDateChanged = { date = it }) }
        }
        // Six digits stand for day, month and two-digit year, so 05, 03, 24 are shown as 05.03.24
        // and read as 5 March 2024.
        typeKeys("050324")
        compose.onNode(hasSetTextAction()).assertTextContains("05.03.24")
        compose.runOnIdle { assertEquals(LocalDate.of(2024, 3, 5), date) }
    }

    @Test
    fun `date field shows an error for a date past its maximum and reports nothing`() {
        var date: LocalDate? = null
        compose.setContent {
            UnaThemeV2 {
                UnaDateTextField(date = null, onDateChanged = { date = it }, maxDate = LocalDate.of(2024, 1, 1))
            }
        }
        // The same 5 March 2024 is later than the 1 January 2024 maximum, so an error is shown and
        // onDateChanged is expected not to be called.
        typeKeys("050324")
        // Uses a substring match, since the message goes on after this text.
        compose.onNodeWithText("Date text field cannot be later then", substring = true).assertIsDisplayed()
        compose.runOnIdle { assertEquals(null, date) }
    }

    @Test
    fun `select field turns a tap into onClick`() {
        var clicks = 0
        compose.setContent {
            UnaThemeV2 {
                UnaSelectTextField(text = "Store 7409", onClick = { clicks++ }, label = AnnotatedString("Store"))
            }
        }
        // The tap lands on the shown text and is expected to reach onClick.
        compose.onNodeWithText("Store 7409").performClick()
        compose.runOnIdle { assertEquals(1, clicks) }
    }

    @Test
    fun `file thumbnail sizes use binary units with one fraction digit`() {
        compose.setContent {
            UnaThemeV2 {
                // 1536 bytes is 1.5 × 1024, so with binary units and one fraction digit the size
                // reads as 1.5 kilobytes.
                UnaFileThumbnail(fileName = AnnotatedString("report"), fileExtension = AnnotatedString("pdf"), fileSize = 1536L)
            }
        }
        compose.onNodeWithText("1.5 kilobytes", substring = true).assertIsDisplayed()
    }
}
