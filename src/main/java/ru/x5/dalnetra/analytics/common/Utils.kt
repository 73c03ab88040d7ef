/*
 * Formatting and comparison helpers for showing numbers and strings. Nullable comparisons return
 * false whenever either side is null, so a missing value never passes a threshold. Decimal output
 * swaps the point for a comma through formatWithComma, and the signed and truncating formatters
 * build on it. formatWithSpaces keeps the point and groups integer digits in threes, after a
 * private helper expands any exponent notation.
 */
package ru.x5.dalnetra.analytics.common

import androidx.compose.runtime.Composable
import dorvelio.common.generated.resources.Res
import dorvelio.common.generated.resources.percent_value
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiDecimal

/**
 * Relies on toString, so very large or small values keep exponent form, e.g. 1.0E7 gives "1,0E7".
 */
fun Double.formatWithComma(): String = toString().replace('.', ',')

fun Float.formatWithComma(): String = toString().replace('.', ',')

fun String.formatWithComma(): String = replace('.', ',')

/**
 * A null on either side gives false, so null isLowerThan 5 and 5 isGreaterThan null are both
 * false.
 */
infix fun Int?.isLowerThan(value: Int?): Boolean = this != null && value != null && this < value
infix fun Int?.isGreaterThan(value: Int?): Boolean = this != null && value != null && this > value
infix fun Int?.isGreaterOrEqualTo(value: Int?): Boolean = this != null && value != null && this >= value

/**
 * Rounds to whole minutes, then splits toward zero into hours and minutes: 1.5 gives 1 and 30, and
 * -1.5 gives -1 and -30.
 */
fun Double.toHoursMinutes(): Pair<Int, Int> {
    val totalMinutes = (this * 60).roundToInt()
    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60
    return hours to minutes
}

/**
 * Reuses the hour split on a value in minutes, so 2.5 becomes 150 and gives "2 мин 30 сек".
 */
fun Double.toMinutesSecondsString(): String {
    val (minutes, seconds) = toHoursMinutes()
    return "$minutes мин $seconds сек"
}

infix fun Double?.isLowerThan(value: Double?): Boolean = this != null && value != null && this < value
infix fun Double?.isLowerOrEqualTo(value: Double?): Boolean = this != null && value != null && this <= value
infix fun Double?.isGreaterThan(value: Double?): Boolean = this != null && value != null && this > value
infix fun Double?.isGreaterOrEqualTo(value: Double?): Boolean = this != null && value != null && this >= value

infix fun Float?.isLowerThan(value: Float?): Boolean = this != null && value != null && this < value
infix fun Float?.isLowerOrEqualTo(value: Float?): Boolean = this != null && value != null && this <= value
infix fun Float?.isGreaterThan(value: Float?): Boolean = this != null && value != null && this > value
infix fun Float?.isGreaterOrEqualTo(value: Float?): Boolean = this != null && value != null && this >= value

/**
 * The range is inclusive, and empty when value1 exceeds value2, so 5.isBetween(7, 3) is false.
 */
fun Int?.isBetween(value1: Int, value2: Int): Boolean =
    this != null && this in value1..value2

/**
 * Removes one leading sign only, so "--1" becomes "-1"; an empty string comes back unchanged.
 */
fun String.removeFirstPlusMinus() =
    if (firstOrNull() == '-' || firstOrNull() == '+') substring(1)
    else this

/**
 * Only positives get a plus because negatives already print a minus: 1.5f gives "+1,5", -1.5f
 * gives "-1,5" and 0f gives "0,0".
 */
fun Float.formatSignedValue() = StringBuilder().apply {
    if (this@formatSignedValue > 0) append("+")
    append(formatWithComma())
}.toString()

fun Double.formatSignedValue() = StringBuilder().apply {
    if (this@formatSignedValue > 0) append("+")
    append(formatWithComma())
}.toString()

/**
 * toInt truncates toward zero, so 2.9 gives "2" and -2.9 gives "-2".
 */
fun Double.toIntString() = this.toInt().toString()

/**
 * Расчет процента от целого на количество знаков после запятой
 *
 * @param oneHundredPercentsValue значение, соответствующее 100%
 * */
fun Int?.asPartOf(oneHundredPercentsValue: Int?, numberAfterDot: Int = 1): String =
    (if (this == null || oneHundredPercentsValue == null || oneHundredPercentsValue == 0) null
    else this * 100f / oneHundredPercentsValue).toUiDecimal(numberAfterDot).toPercentageWithSign()

// Keeps the integer part, the comma and at most numberAfterDot digits after it
fun Float.formatWithDecimalPlaces(numberAfterDot: Int = 2, postfix: String = ""): String {
    // cnt stays 0 before the comma, becomes 1 at it and counts kept fraction digits until it
    // passes numberAfterDot: 3.14159f with 2 gives "3,14", and with 0 gives "3,".
    var cnt = 0
    return formatWithComma().mapNotNull { char ->
        when {
            cnt == 0 && char == ',' -> {
                cnt++
                char
            }
            cnt in 1..numberAfterDot -> {
                cnt++
                char
            }
            cnt == 0 -> char
            else -> null
        }
    }.joinToString(separator = "", postfix = postfix)
}

/**
 * Expects a comma separator; text with a point keeps cnt at 0 and comes back whole.
 */
fun String.formatWithDecimalPlaces(numberAfterDot: Int = 2): String {
    var cnt = 0
    return mapNotNull { char ->
        when {
            cnt == 0 && char == ',' -> {
                cnt++
                char
            }
            cnt in 1..numberAfterDot -> {
                cnt++
                char
            }
            cnt == 0 -> char
            else -> null
        }
    }.joinToString(separator = "")
}

/**
 * Needs a composition because stringResource reads resources there.
 */
@Composable
fun Float.formatAsPercent(): String = stringResource(Res.string.percent_value, this)

fun Int.formatWithSuffix(suffix: String = ""): String {
    return "${this}$suffix"
}
/*
* Применить округление до 1 знака после запятой
* */
fun Double.roundToOneDecimal(): Double = (this * 10).roundToInt() / 10.0

/*
* Форматировать число Double удаляя [.0]
* */
fun Double.formatWithoutZeroDecimal(): String {
    // Whole values inside Int range lose ".0": 3.0 gives "3" and 2.5 gives "2.5", still with a
    // point.
    return if (this == this.toInt().toDouble()) {
        this.toInt().toString()
    } else {
        this.toString()
    }
}

/*
* Отформатировать число Double с разделителем пробелом
* */
fun Double.formatWithSpaces(): String = buildString {
    val parts = this@formatWithSpaces.toPlainDecimalString().split(".")
    val integerPart = parts[0]
    // The sign is split off so it is not grouped; reversing, chunking by three and reversing back
    // groups from the right: 1234567.5 gives "1 234 567.5".
    val formattedInteger = (if (integerPart.startsWith("-")) "-" else "") +
        integerPart.removePrefix("-").reversed().chunked(3).joinToString(" ").reversed()
    if (parts.size > 1) {
        append("$formattedInteger.${parts[1]}")
    } else {
        append(formattedInteger)
    }
}

/**
 * Without this step, split on "." would receive text such as "1.0E7" and group the exponent into
 * the integer part.
 */
private fun Double.toPlainDecimalString(): String {
    val text = toString()
    val eIndex = text.indexOfFirst { it == 'E' || it == 'e' }
    if (eIndex < 0) return text
    val exponent = text.substring(eIndex + 1).toInt()
    val mantissa = text.substring(0, eIndex)
    val sign = if (mantissa.startsWith("-")) "-" else ""
    val unsigned = mantissa.removePrefix("-")
    val dot = unsigned.indexOf('.').let { if (it < 0) unsigned.length else it }
    val digits = unsigned.replace(".", "")
    // The point moves by the exponent from its place in the mantissa: "1.0E7" has digits "10" and
    // point 8, giving "10000000.0"; "1.5E-5" has point -4, giving "0.000015".
    val point = dot + exponent
    val plain = when {
        point <= 0 -> "0." + "0".repeat(-point) + digits.trimEnd('0')
        point >= digits.length -> digits + "0".repeat(point - digits.length) + ".0"
        else -> digits.substring(0, point) + "." + digits.substring(point)
    }
    return sign + plain
}

/**
 * Делает первый символ заглавной буквой
 * если строка пустая вернуть ее же
 * */
fun String.uppercaseFirst(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
