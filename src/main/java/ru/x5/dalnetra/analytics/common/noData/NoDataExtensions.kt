/*
 * Turns nullable numbers, dates, lists and strings into display text, replacing null with the
 * "н/д" marker or a caller-given fallback. Numbers are formatted by the shared formatWithComma and
 * formatWithSpaces helpers, and dates by the shared formatters. The String suffix helpers add
 * units, currency or percent but pass "н/д" through unchanged, so they can be chained after any
 * toUi call without producing "н/д руб.". The signed variants add "+" only to positive values.
 * roundTo supplies the half-up rounding behind the short "к" form.
 */
package ru.x5.dalnetra.analytics.common.noData

import kotlin.math.floor
import kotlin.math.roundToInt

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.isoDayNumber

import ru.x5.dalnetra.analytics.common.formatDDMonth
import ru.x5.dalnetra.analytics.common.formatDDMonthWithRelativeDay
import ru.x5.dalnetra.analytics.common.formatDDMonthWithTime
import ru.x5.dalnetra.analytics.common.formatDDMonthWithYesterday
import ru.x5.dalnetra.analytics.common.formatDdMmYear
import ru.x5.dalnetra.analytics.common.formatLDTDDMonth
import ru.x5.dalnetra.analytics.common.formatLocalDateTime
import ru.x5.dalnetra.analytics.common.formatMonthName
import ru.x5.dalnetra.analytics.common.formatTime
import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.formatWithDecimalPlaces
import ru.x5.dalnetra.analytics.common.getRelativeLabel
import ru.x5.dalnetra.analytics.common.removeFirstPlusMinus
import ru.x5.dalnetra.analytics.common.toMinutesSecondsString
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces

/**
 * Only null falls back to option; a number is always sent to formatWithComma.
 */
fun Double?.toUi(option: String = NO_DATA_STRING): String = this?.formatWithComma() ?: option

fun Double?.toUiMinutesSeconds(): String = this?.toMinutesSecondsString() ?: NO_DATA_STRING

/**
 * roundToInt rounds to the nearest value, with ties going up: 2.5 gives 3 and -2.5 gives -2. It
 * throws on NaN and clamps values outside the Int range. The result is then spaced by Int?.toUi.
 */
fun Double?.toUiRounded(): String {
    return this?.roundToInt().toUi()
}

/**
 * toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; NaN gives 0.
 */
fun Double?.toUiNotRounded(): String {
    return this?.toInt().toUi()
}

/**
 * Strips only a literal trailing ",0", so "12,0" becomes "12" while "12,50" and "н/д" stay as they
 * are.
 */
fun Double?.toUiCompact(): String {
    return this.toUi().removeSuffix(",0")
}

/**
 * Zero, negatives and NaN fail the check and get no "+". Null becomes "н/д", which
 * toPercentageWithSign leaves without "%".
 */
fun Double?.toPositiveSigned(): String = if (this != null && this > 0.0) {
    "+${this.toUi()}".toPercentageWithSign()
} else {
    this.toUi().toPercentageWithSign()
}

fun Double?.toPositiveSignedWithoutPct(): String = if (this != null && this > 0.0) {
    "+${this.toUi()}"
} else {
    this.toUi()
}

/**
 * Форматирует число в строку с неравенством в начале, если значение
 * не равно null, иначе возвращает "н/д"
 *
 * @return String строка с форматированным значением и неравенством или "н/д"
 */
fun Double?.toUiInequality(
    isGreaterThan: Boolean = true
): String {
    // Null skips the builder entirely and yields "н/д", so there is never a prefix without a
    // number.
    return this?.let {
        buildString {
            if (isGreaterThan) {
                append(GREATER_THAN_STRING)
            } else {
                append(LESS_THAN_STRING)
            }
            append(it.formatWithComma())
        }
    } ?: NO_DATA_STRING
}

/**
 * Unlike toUiFlat below, this path adds digit grouping through formatWithSpaces.
 */
fun Int?.toUi(option: String = NO_DATA_STRING): String = this?.formatWithSpaces() ?: option

fun Int?.toUiFlat(): String = this?.toString() ?: NO_DATA_STRING

/**
 * Переводит в форматированный сокращенный вид.
 * 1000 --> 1к
 */
fun Int?.toUiShortK(): String {
    // Null becomes "н/д". Anything under 1 000, including every negative number, is printed as
    // plain digits, so -5000 stays "-5000".
    if (this == null) {
        return NO_DATA_STRING
    }
    if (this < 1_000) {
        return this.toString()
    }
    // 12 340 gives 12.34, rounded to 12.3. 2 000 gives 2.0, which the whole-number check prints as
    // "2к".
    val value: Double = (this / 1000.0).roundTo(1)
    val prefixValue: String =
        if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            value.formatWithComma()
        }
    return "$prefixValue$SHORT_K"
}

fun Float?.toUi(option: String = NO_DATA_STRING): String = this?.formatWithComma() ?: option

fun Float?.toUiRounded(): String {
    return this?.roundToInt().toUi()
}

fun Float?.toPositiveSigned(): String = if (this != null && this > 0f) {
    "+${this.toUi()}".toPercentageWithSign()
} else {
    this.toUi().toPercentageWithSign()
}

/**
 * A null receiver skips the formatting and ends as "н/д".
 */
fun Float?.toUiDecimal(numberAfterDot: Int): String {
    return this?.formatWithDecimalPlaces(numberAfterDot).toUi()
}

fun LocalDate?.toUiName(): String = this?.format(formatMonthName()) ?: NO_DATA_STRING

fun LocalDate?.toUiDate(): String = this?.format(formatDDMonth()) ?: NO_DATA_STRING

fun LocalDate?.toUiNumericDate(): String = this?.format(formatDdMmYear()) ?: NO_DATA_STRING

fun LocalDate?.toUiRelativeDay(): String = this?.formatDDMonthWithRelativeDay() ?: NO_DATA_STRING

fun LocalDate?.toUiYesterday(): String = this?.formatDDMonthWithYesterday() ?: NO_DATA_STRING

fun LocalDateTime?.toUiWithTime(): String =
    this?.format(formatDDMonthWithTime()) ?: NO_DATA_STRING

/**
 * Only the date part is used, so the time of day has no effect on the label.
 */
fun LocalDateTime?.toUiRelativeDay(): String = this?.date?.getRelativeLabel() ?: NO_DATA_STRING

fun LocalDateTime?.toUiTimeOnly(): String = this?.format(formatTime()) ?: NO_DATA_STRING

fun LocalDateTime?.toUiDate(): String = this?.format(formatLDTDDMonth()) ?: NO_DATA_STRING

fun LocalDateTime?.toUiWithTimeAndYear(): String =
    this?.format(formatLocalDateTime()) ?: NO_DATA_STRING

fun LocalDateTime?.toUiYesterday(): String =
    this?.date?.formatDDMonthWithYesterday() ?: NO_DATA_STRING

/** Номер недели в году, уменьшенный на [other] */
fun LocalDateTime?.toPreviousWeekNumber(other: Int = 1): String? {
    // Unlike the other helpers, a null receiver returns null here rather than "н/д".
    return this?.let { dateTime ->
        val dayOfYear = dateTime.date.dayOfYear
        // Holds the date's own ISO weekday, from Monday 1 to Sunday 7.
        val firstDayOfWeek = dateTime.date.dayOfWeek.isoDayNumber
        // Day 10 on a Wednesday (iso 3): (10-3+6)/7+1-1 = 1. A large [other] can make the result
        // zero or negative.
        val weekNumber = (dayOfYear - firstDayOfWeek + 6) / 7 + 1 - other
        weekNumber.toString()
    }
}

fun List<*>?.toUi(): String = this?.toString() ?: NO_DATA_STRING

/**
 * Both null and "" take option, but a blank string such as " " is returned as is.
 */
fun String?.toUi(option: String = NO_DATA_STRING): String = if (this.isNullOrEmpty()) option else this

/**
 * Null or the exact marker gives "н/д"; any other text only loses a leading sign.
 */
fun String?.toUiUnsigned(): String = if (this == null || this.isNoData()) {
    NO_DATA_STRING
} else {
    this.removeFirstPlusMinus()
}


fun String.toMoney(): String {
    // The check is exact equality, so "" still gets " руб." and becomes " руб.".
    return if (this.isNoData().not()) {
        "$this$MONEY_STRING"
    } else {
        this
    }
}

fun String.toMoneyWithSign(): String {
    return if (this.isNoData().not()) {
        "$this$MONEY_SIGN_STRING"
    } else {
        this
    }
}

/**
 * No space is inserted, giving "5%" rather than "5 руб."-style spacing.
 */
fun String.toPercentageWithSign(): String {
    return if (this.isNoData().not()) {
        "$this$PERCENTAGE_SIGN_STRING"
    } else {
        this
    }
}

fun String.toPeople(): String {
    return if (this.isNoData().not()) {
        "$this$PEOPLE_STRING"
    } else {
        this
    }
}

fun String.toGoodsHour(): String {
    return if (this.isNoData().not()) {
        "$this$GOODS_HOUR_STRING"
    } else {
        this
    }
}

fun String.toUnits(): String {
    return if (this.isNoData().not()) {
        "$this$UNITS_STRING"
    } else {
        this
    }
}

fun String.toUnitsNoDot(): String {
    return if (this.isNoData().not()) {
        "$this$UNITS_STRING_NO_DOT"
    } else {
        this
    }
}

fun String.toPlu(): String {
    return if (this.isNoData().not()) {
        "$this$PLU_STRING"
    } else {
        this
    }
}

fun String.toMinute(): String {
    return if (this.isNoData().not()) {
        "$this$MINUTE_STRING"
    } else {
        this
    }
}

fun String.toLimitedDigitsAfterComma(limit: Int = 2): String {
    return if (this.isNoData().not()) {
        this.formatWithDecimalPlaces(limit)
    } else {
        this
    }
}

/**
 * Case- and space-sensitive, so " н/д" or "н/д%" count as data.
 */
fun String.isNoData(): Boolean = this == NO_DATA_STRING

/**
 * An empty string makes first() throw NoSuchElementException.
 */
fun String.isPositive(): Boolean = this.first() == '+'

/**
 * Null or empty text becomes "н/д"; anything else is passed to formatWithComma.
 */
fun String?.toUiWithComma(): String {
    return if (this.isNullOrEmpty()) {
        NO_DATA_STRING
    } else {
        this.formatWithComma()
    }
}

/** Округляет до [decimals] знаков после запятой */
fun Double.roundTo(decimals: Int): Double {
    // Builds 10^decimals by repeated multiplication; zero or negative decimals leave 1.0, which
    // rounds to a whole number.
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10.0 }
    // floor(x+0.5) rounds half up: 2.25 with decimals 1 gives floor(23.0)/10 = 2.3, and -2.25
    // gives floor(-22.0)/10 = -2.2.
    return floor(this * multiplier + 0.5) / multiplier
}
