/*
 * Tests the date and time text field formatters by running each input through the formatter's
 * inputTransformation inside a TextFieldState edit. An accepted input comes back as the field's
 * text, with separators inserted. A rejected input comes back as the exception thrown, so each
 * test compares the exception's type. Covered are separator insertion, rejection of symbols and
 * impossible values, and minimum and maximum bounds.
 */
package ru.x5.una.kmp.ui.components.textField.date

import androidx.compose.foundation.text.input.TextFieldState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.una.kmp.ui.components.textField.UnaTextFieldFormatter

@RunWith(RobolectricTestRunner::class)
class UnaDateTextFieldFormatterTest {

    /** Types [input] into a field guarded by [formatter]; returns the resulting text or the error. */
    private fun type(formatter: UnaTextFieldFormatter, input: String): Any {
        // A new state for each call, so earlier inputs never leak into the next one.
        val state = TextFieldState()
        return try {
            // The input is appended first and then the transformation runs on the same edit. A
            // rejection is a throw, which is returned as a value.
            state.edit {
                append(input)
                formatter.inputTransformation(this)
            }
            state.text.toString()
        } catch (error: Throwable) {
            error
        }
    }

    @Test
    fun `date input gets its dots inserted and a full date passes`() {
        val formatter = UnaDateTextFieldFormatter()
        // Dots are added after the day and the month: "0112" becomes "01.12", and "01.122" below
        // becomes "01.12.2".
        assertEquals("01.12", type(formatter, "0112"))
        assertEquals("01.12.2", type(formatter, "01.122"))
        assertEquals("01.12.24", type(formatter, "01.12.24"))
    }

    @Test
    fun `date input rejects letters, impossible days and impossible dates`() {
        val formatter = UnaDateTextFieldFormatter()
        assertTrue(type(formatter, "1a") is UnaDateTextFieldFormatterException.InvalidSymbolsException)
        // A day of 35 and a month of 13 fail the format check, while 30.02.24 passes it but fails
        // the calendar check with InvalidDateException.
        assertTrue(type(formatter, "35") is UnaDateTextFieldFormatterException.InvalidFormatException)
        assertTrue(type(formatter, "01.13") is UnaDateTextFieldFormatterException.InvalidFormatException)
        assertTrue(type(formatter, "30.02.24") is UnaDateTextFieldFormatterException.InvalidDateException)
    }

    @Test
    fun `date bounds reject dates outside them`() {
        val min = LocalDate(2024, 1, 10)
        val max = LocalDate(2024, 1, 20)
        assertEquals("15.01.24", type(UnaDateTextFieldFormatter(min, max), "15.01.24"))
        // 21.01.24 is after the maximum of 20.01.24. With both bounds set, the error is
        // NotInRangeMinAndMaxDatesException, not AfterMaxDateException.
        val outside = type(UnaDateTextFieldFormatter(min, max), "21.01.24")
        assertTrue(outside is UnaDateTextFieldFormatterException.NotInRangeMinAndMaxDatesException)
        assertTrue(type(UnaDateTextFieldFormatter(minDate = min), "09.01.24") is UnaDateTextFieldFormatterException.BeforeMinDateException)
        assertTrue(type(UnaDateTextFieldFormatter(maxDate = max), "21.01.24") is UnaDateTextFieldFormatterException.AfterMaxDateException)
        // The formatter is built before type's try block, so this IllegalArgumentException, raised
        // with min and max swapped, must come from the transformation and not from the
        // constructor.
        assertTrue(type(UnaDateTextFieldFormatter(max, min), "15.01.24") is IllegalArgumentException)
    }

    @Test
    fun `time input gets its colon and rejects hours past 23 and times outside the bounds`() {
        // Bounds 08:00 to 20:00. "093" becomes "09:3" once the colon is inserted after the hour.
        val formatter = UnaTimeTextFieldFormatter(LocalTime(8, 0), LocalTime(20, 0))
        assertEquals("09:3", type(formatter, "093"))
        assertEquals("09:30", type(formatter, "09:30"))
        assertTrue(type(formatter, "25") is UnaTimeTextFieldFormatterException)
        // 21:00 is past the 20:00 maximum.
        assertTrue(type(formatter, "21:00") is UnaTimeTextFieldFormatterException.NotInRangeMinAndMaxTimesException)
    }

    @Test
    fun `time input rejects an impossible hour typed straight before the minutes`() {
        // The hour 99 is rejected as InvalidFormat even though a minute digit follows it in the
        // same input.
        assertTrue(type(UnaTimeTextFieldFormatter(), "993") is UnaTimeTextFieldFormatterException.InvalidFormatException)
    }
}
