/*
 * Checks the app's date, number, name and legacy text-field formatters against fixed inputs under
 * the ru default locale. The locale is set before each test, so separators and month names follow
 * Russian rules. The legacy field tests show how a typed value is rewritten against its previous
 * value, a max and a precision, and when it is rejected.
 */
package ru.x5.dalnetra.platform.core.formatting

import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.platform.core.formatting.legacy.InvalidTextValueException
import ru.x5.dalnetra.platform.core.formatting.legacy.LegacyPositiveFloatTextFieldValueFormatter
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.platform.core.formatting.string.names.generateLastNameWithInitials
import ru.x5.dalnetra.platform.core.formatting.string.names.generateShortFI
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    /**
     * JUnit runs this before every test, so each assertion sees the ru separators and month names.
     */
    @Before
    fun russianLocale() {
        // the app forces the ru locale at start
        Locale.setDefault(Locale("ru"))
    }

    @Test
    fun `dates read as the screens show them, months in the genitive`() {
        val dateTime = LocalDateTime(2026, 3, 5, 9, 7)
        // dd_MM keeps leading zeros, and the genitive pattern writes the month name in the form
        // used after a day number.
        assertEquals("05.03", LocalDateTimeFormat.dd_MM.format(dateTime.date))
        assertEquals("05 марта, до 09:07", LocalDateTimeFormat.dd_MMMM_genitive_to_HH_mm.format(dateTime))
        assertEquals(LocalDate(2026, 3, 5), LocalDateTimeFormat.yyyy_MM_dd_dash.parse("2026-03-05"))
    }

    @Test
    fun `numbers are grouped by thousands with the app's separators`() {
        // Price keeps two decimals, 1234.5 becomes "1 234,50". Weight drops the trailing zero,
        // giving "1 234,5". One decimal place rounds 3.14159 to "3,1".
        assertEquals("1 234,50", 1234.5.format(priceFormatter()))
        assertEquals("1 234,5", 1234.5.format(weightFormatter()))
        assertEquals("3,1", 3.14159.format(decimalFormatter(decimalPlaces = 1)))
        // formatWithSpaces groups with a thin space (U+2009) and keeps the minus sign.
        // Long.MIN_VALUE is covered because its magnitude does not fit in a Long.
        assertEquals("1\u2009234\u2009567", 1_234_567.formatWithSpaces())
        assertEquals("-123\u2009456", (-123_456L).formatWithSpaces())
        assertEquals("-9\u2009223\u2009372\u2009036\u2009854\u2009775\u2009808", Long.MIN_VALUE.formatWithSpaces())
    }

    @Test
    fun `names are joined without gaps for missing parts`() {
        // Arguments are first name, last name and patronymic, and the output begins with the last
        // name. Null or empty parts are skipped, and with no parts at all the result is null.
        assertEquals("Иванов Иван Иванович", generateFullFIO("Иван", "Иванов", "Иванович"))
        assertEquals("Иван", generateFullFIO("Иван", null, ""))
        assertNull(generateFullFIO(null, "", null))
        // The initial is upper case even when the first name is given in lower case.
        assertEquals("Иванов И.", generateShortFI("иван", "Иванов"))
        assertEquals("Иванов И.И.", generateLastNameWithInitials("Иван", "Иванов", "Иванович"))
    }

    @Test
    fun `legacy quantity field moves the point before the digit that overflows max`() {
        // With max 999 and precision 3, typing "1234" after "123" exceeds 999, so a decimal comma
        // goes before the fourth digit, giving "123,4". "05" becomes "0,5", and a trailing comma
        // is kept.
        val formatter = LegacyPositiveFloatTextFieldValueFormatter(max = 999f, precision = 3)
        assertEquals("123,4", formatter.format("1234", prev = "123"))
        assertEquals("0,5", formatter.format("05", prev = "0"))
        assertEquals("12,", formatter.format("12,", prev = "12"))
    }

    @Test
    fun `legacy float field without a max takes more than two integer digits`() {
        // Without a max, three or more integer digits stay as typed.
        assertEquals("123", LegacyPositiveFloatTextFieldValueFormatter().format("123", prev = "12"))
        assertEquals("12345,5", LegacyPositiveFloatTextFieldValueFormatter().format("12345,5", prev = "12345,"))
    }

    @Test(expected = InvalidTextValueException::class)
    fun `legacy quantity field rejects more decimals than its precision`() {
        // Three decimals exceed precision 2, so format throws.
        LegacyPositiveFloatTextFieldValueFormatter(max = 999f, precision = 2).format("1,234", prev = "1,23")
    }
}
