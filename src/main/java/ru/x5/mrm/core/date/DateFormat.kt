/*
 * Builds SimpleDateFormat instances for the app's date pattern strings. createFormatter applies
 * the default locale and an optional zone. The createDateFormatter variants wrap it in a
 * ThreadLocal so each thread gets its own instance. The Date extensions format either through a
 * fresh formatter or through the shared per-thread HH:mm one.
 */
package ru.x5.mrm.core.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The Z is a quoted literal, so formatting never writes an offset; the text is UTC only because
 * the formatters using this pattern set the UTC zone.
 */
private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val TIMEZONE_UTC = "UTC"
const val SIMPLE_DATE_PATTERN = "yyyy-MM-dd"
const val TIME_DATE_PATTERN = "HH:mm"
const val DATE_PATTERN_DD_MM_HH_MM = "dd.MM HH:mm"
const val DATE_PATTERN_DD_MM_YYYY_HH_MM = "dd.MM.yyyy HH:mm"

const val DATE_PATTERN_DD_MM = "dd.MM"
const val DATE_PATTERN_DD_MMMM = "dd MMMM"
const val DATE_PATTERN_DD_MMM_HH_MM = "dd MMM HH:mm"
const val DATE_PATTERN_DD_MMM_YYYY_HH_MM = "dd MMM yyyy HH:mm"
const val DATE_PATTERN_LLLL_YYYY = "LLLL yyyy"
const val DATE_PATTERN_DD_MM_YY = "dd.MM.yy"
const val DATE_PATTERN_DD_MM_YYYY = "dd.MM.yyyy"

const val DATE_PATTERN_DD_MM_YYYY_HYPHEN = "dd-MM-yyyy"

/**
 * Two spaces between date and time, so output differs by one character from the single-space
 * pattern above.
 */
const val DATE_PATTERN_DD_MMM__HH_MM = "dd MMM  HH:mm"
const val DATE_PATTERN_DD_MMM_YYYY__HH_MM = "dd MMM yyyy  HH:mm"

const val DATE_PATTERN_DD_MM_YYYY_HH_MM_SS = "dd.MM.yyyy HH:mm:ss"

const val DATE_PATTERN_YY = "yy"
const val DATE_PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy.MM.dd HH:mm:ss"
@Deprecated("Migrate to java.time")
fun createDateFormatter(): ThreadLocal<SimpleDateFormat> {
    // SimpleDateFormat keeps mutable state, so each thread calling get() receives its own
    // instance, built on first use.
    return object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter(DATE_PATTERN, TIMEZONE_UTC)
        }
    }
}

@Deprecated("Migrate to java.time")
fun createDateFormatter(
    pattern: String,
    timeZoneId: String? = null,
): ThreadLocal<SimpleDateFormat> {
    return object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter(pattern, timeZoneId)
        }
    }
}

@Deprecated("Migrate to java.time")
fun createSimpleDateFormatter(): ThreadLocal<SimpleDateFormat> {
    return object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return createFormatter(SIMPLE_DATE_PATTERN, TIMEZONE_UTC)
        }
    }
}

@Deprecated("Migrate to java.time")
fun Date.formatToString(pattern: String): String {
    // Builds a new formatter on every call with the default locale and zone, so no instance is
    // shared.
    return createFormatter(pattern).format(this)
}

@Deprecated("Migrate to java.time")
fun Date.formatToTimeString(): String {
    // initialValue never returns null, so the non-null assertion holds.
    return TIME_DATE_FORMATTER.get()!!.format(this)
}

@Deprecated("Migrate to java.time")
private fun createFormatter(
    pattern: String,
    timeZoneId: String? = null,
): SimpleDateFormat {
    return SimpleDateFormat(pattern, Locale.getDefault()).apply {
        timeZoneId?.let {
            timeZone = TimeZone.getTimeZone(timeZoneId)
        }
    }
}

/**
 * One instance per thread, fixed to the default zone at its creation.
 */
private val TIME_DATE_FORMATTER = createDateFormatter(TIME_DATE_PATTERN)
