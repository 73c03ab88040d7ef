/*
 * Tests the shared utilities: date parse and format extensions, relative-day checks, moving a
 * date-time into the local zone, building full and short names, and the price, quantity and weight
 * formatters. Each test checks fixed inputs against exact outputs. The exception is the
 * relative-day test, which uses the current clock. The time zone test changes the JVM default zone
 * and restores it in finally.
 */
package ru.x5.una.kmp.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.una.kmp.utils.date.DateTimePattern
import ru.x5.una.kmp.utils.date.format
import ru.x5.una.kmp.utils.date.isDayBeforeYesterday
import ru.x5.una.kmp.utils.date.isToday
import ru.x5.una.kmp.utils.date.isYesterday
import ru.x5.una.kmp.utils.date.minusDays
import ru.x5.una.kmp.utils.date.now
import ru.x5.una.kmp.utils.date.parse
import ru.x5.una.kmp.utils.date.withLocalTimeZone
import ru.x5.una.kmp.utils.string.generateFullFIO
import ru.x5.una.kmp.utils.string.generateShortFI
import ru.x5.una.kmp.utils.text.priceFormatter
import ru.x5.una.kmp.utils.text.quantityFormatter
import ru.x5.una.kmp.utils.text.weightFormatter

// Robolectric: the date helpers read kotlin.time.Clock, which must not run on the plain JVM here.
@RunWith(RobolectricTestRunner::class)
class UnaDateAndFormatUtilsTest {

    @Test
    fun `parse reads a date-time, a date at midnight and a time on today's date`() {
        assertEquals(
            LocalDateTime(2024, 3, 5, 14, 30),
            "05.03.2024 14:30".parse(DateTimePattern.DD_MM_YYYY_HH_MM),
        )
        // A date-only pattern parses to midnight, and the two-digit year 24 becomes 2024.
        assertEquals(LocalDateTime(2024, 3, 5, 0, 0), "05.03.24".parse(DateTimePattern.DD_MM_YY))
        // Only the hour and minute are checked, because a time-only pattern takes today's date,
        // which changes from run to run.
        val time = "07:45".parse(DateTimePattern.HH_MM)
        assertEquals(7, time.hour)
        assertEquals(45, time.minute)
    }

    /**
     * 31 February does not exist, so parse must throw IllegalArgumentException and not roll the
     * date over.
     */
    @Test(expected = IllegalArgumentException::class)
    fun `parse fails on text that is neither a date nor a time`() {
        "31.02.24".parse(DateTimePattern.DD_MM_YY)
    }

    @Test
    fun `format writes the pattern and round-trips through parse`() {
        val dateTime = LocalDateTime(2024, 12, 1, 9, 5)
        // The year has two digits, and the hour and minute are zero-padded, so 9:05 becomes
        // "09:05".
        assertEquals("01.12.24 09:05", dateTime.format(DateTimePattern.DD_MM_YY_HH_MM))
        assertEquals("2024-12-01", LocalDate(2024, 12, 1).format(DateTimePattern.YYYY_MM_DD))
        // A four-digit year pattern keeps every field, so formatting and then parsing gives back
        // the same date-time.
        assertEquals(dateTime, dateTime.format(DateTimePattern.DD_MM_YYYY_HH_MM).parse(DateTimePattern.DD_MM_YYYY_HH_MM))
    }

    @Test
    fun `relative day checks tell today, yesterday and the day before apart`() {
        // Taken from the clock, so each check is relative to the moment the test runs.
        val now = LocalDateTime.now()
        assertTrue(now.isToday())
        assertFalse(now.isYesterday())
        assertTrue(now.minusDays(1).isYesterday())
        assertTrue(now.minusDays(2).isDayBeforeYesterday())
        assertFalse(now.minusDays(2).isYesterday())
    }

    @Test
    fun `withLocalTimeZone moves a UTC wall time into the system zone`() {
        // The default zone is saved and restored in finally, so later tests do not run in Moscow
        // time.
        val default = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Moscow"))
        try {
            // Moscow is UTC+3, so a UTC wall time of 12:00 becomes 15:00 local.
            assertEquals(
                LocalDateTime(2024, 1, 1, 15, 0),
                LocalDateTime(2024, 1, 1, 12, 0).withLocalTimeZone(TimeZone.UTC),
            )
        } finally {
            java.util.TimeZone.setDefault(default)
        }
    }

    @Test
    fun `full and short names skip missing parts`() {
        // The full name is built as last, first, middle. A null or empty part is dropped, and if
        // every part is missing the result is null.
        assertEquals("Petrov Ivan Sergeevich", generateFullFIO("Ivan", "Petrov", "Sergeevich"))
        assertEquals("Ivan Sergeevich", generateFullFIO("Ivan", null, "Sergeevich"))
        assertNull(generateFullFIO("", null, ""))
        // The short form is the last name plus the first initial in upper case: "ivan" gives "I.",
        // and with no last name only "I." remains.
        assertEquals("Petrov I.", generateShortFI("ivan", "Petrov"))
        assertEquals("I.", generateShortFI("ivan", null))
    }

    @Test
    fun `number formatters group thousands with a space and keep their fraction digits`() {
        // Price keeps two fraction digits, so 1234567.5 becomes "1 234 567.50". Quantity has none,
        // and weight keeps three, so 1234.5678 rounds to "1 234.568".
        assertEquals("1 234 567.50", priceFormatter().format(1234567.5))
        assertEquals("12 345", quantityFormatter().format(12345))
        assertEquals("1 234.568", weightFormatter().format(1234.5678))
    }
}
