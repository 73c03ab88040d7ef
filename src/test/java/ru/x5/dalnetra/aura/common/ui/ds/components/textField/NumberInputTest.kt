/*
 * Runs HaloTextField with the number input transformations and checks, string by string, what text
 * the field reports after a whole replacement. Whole numbers are checked for leading zeros, the
 * minus sign, and clamping with its overflow callback. Fractional numbers are checked for
 * separators, the fraction cut and large bounds.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class NumberInputTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = ManifestProviders.install()

    /**
     * JUnit builds a new instance for each test, so text and the overflow count start at empty and
     * 0 every time.
     */
    private var text by mutableStateOf("")
    private var overflows = 0

    private fun field(transformation: InputTransformation) {
        compose.setContent {
            HaloTheme {
                HaloTextField(text = text, onTextChange = { text = it }, inputTransformation = transformation)
            }
        }
    }

    /**
     * Replaces the field's whole content with input, idles so the change callback has written
     * text, and returns what the field reported.
     */
    private fun type(input: String): String {
        compose.onNode(hasSetTextAction()).performTextReplacement(input)
        compose.waitForIdle()
        return text
    }

    @Test
    fun aWholeNumberFieldDropsLeadingZerosAndTheMinusAndClampsToItsBounds() {
        field(InputTransformation.nonFloatingNumber(minNumber = 0, maxNumber = 500, onLimitOverflow = { overflows++ }))

        assertEquals("7", type("007"))
        assertEquals("0", type("0"))
        assertEquals("12", type("-12"))
        assertEquals("500", type("900"))
        // Only 900, above maxNumber 500, counts as an overflow; -12 loses its minus without
        // calling the overflow callback.
        assertEquals(1, overflows)
    }

    @Test
    fun aFractionFieldMakesOneDotOfCommasAndCutsTheFraction() {
        field(InputTransformation.floatingNumber(maxFractionDigits = 2))

        // In 1,2.57 the comma becomes the dot and the later dot is dropped, leaving 1.257; the
        // fraction is then cut to two digits, giving 1.25.
        assertEquals("1.25", type("1,2.57"))
        assertEquals("0.5", type(".5"))
        assertEquals("-3.1", type("-3.1"))
    }

    @Test
    fun aFractionFieldClampsToALargeBoundInPlainDigits() {
        field(InputTransformation.floatingNumber(maxNumber = 1.0E7))

        // 20000000 is clamped to 1.0E7, which must come out as 10000000 rather than in exponent
        // form.
        assertEquals("10000000", type("20000000"))
    }
}
