/*
 * Formats numbers as display strings for report widgets: comma decimal separators, explicit plus
 * signs, percentages, truncated decimals, space-grouped thousands and hour/minute splits, plus a
 * helper that collects composable blocks only for non-null values. Most helpers start from the
 * default toString of a Double or Float and swap '.' for ','. The decimal-trimming helpers then
 * walk that comma form character by character. The percent helpers read a string resource, so they
 * can only be called during composition. No state is shared between calls.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.percent_value
import kotlin.math.roundToInt

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun <T> MutableList<@Composable () -> Unit>.addIfNotNull(
    component: T?,
    content: @Composable (T) -> Unit
) {
    // The null check smart-casts component to T, so the stored lambda can pass it to content.
    if (component != null) {
        add { content(component) }
    }
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.formatWithComma(): String = this.toString().replace('.', ',')
@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Float.formatWithComma(): String = this.toString().replace('.', ',')
@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun String.formatWithComma(): String = this.replace('.', ',')

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun String.removeFirstPlusMinus(): String {
    // Only one leading sign is removed, so "--5" becomes "-5". An empty string is returned
    // unchanged.
    return when (firstOrNull()) {
        '-', '+' -> substring(1)
        else -> this
    }
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Float.formatSignedValue(): String {
    return buildString {
        // Zero and negatives get no '+'. A negative value keeps its own '-' from toString.
        if (this@formatSignedValue > 0) {
            append("+")
        }
        append(this@formatSignedValue.formatWithComma())
    }
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.formatSignedValue(): String {
    return buildString {
        if (this@formatSignedValue > 0) {
            append("+")
        }
        append(this@formatSignedValue.formatWithComma())
    }
}


@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.toIntString(): String = this.toInt().toString()

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Int.asPartOf(
    oneHundredProcentsValue: Int?,
    numberAfterDot: Int = 2,
    postfix: String = "",
    emptyValue: String = ""
): String {
    return if (oneHundredProcentsValue != null) {
        // Float division means 1 of base 3 gives 33.333334, which becomes "33,33". A base of zero
        // yields Infinity or NaN text rather than emptyValue.
        val result = this * 100f / oneHundredProcentsValue
        result.formatWithDecimalPlaces(numberAfterDot, postfix)
    } else emptyValue
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Float.formatWithDecimalPlaces(numberAfterDot: Int = 2, postfix: String = ""): String {
    // cnt is 0 before the comma, then counts the comma and each kept digit after it. For "12,3456"
    // with 2 places, "12,34" is kept and the rest is dropped, so digits are truncated, not
    // rounded.
    var cnt = 0
    return formatWithComma().mapNotNull { char ->
        when {
            (cnt == 0 && char == ',') -> {
                cnt++; char
            }

            (cnt in 1..numberAfterDot) -> {
                cnt++; char
            }

            cnt == 0 -> char

            else -> null
        }
    }.joinToString(separator = "", postfix = postfix)
}

@Composable
@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.formatAsPercent(): String {
    return stringResource(Res.string.percent_value, this.formatWithComma())
}

@Composable
@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Int.formatAsPercent(): String =
    stringResource(Res.string.percent_value, this)


@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun String.formatWithDecimalPlaces(numberAfterDot: Int = 2): String {
    // Expects a comma separator. A string with '.' never moves cnt off 0, so it passes through
    // whole.
    var cnt = 0
    return mapNotNull { char ->
        when {
            (cnt == 0 && char == ',') -> {
                cnt++; char
            }

            (cnt in 1..numberAfterDot) -> {
                cnt++; char
            }

            (cnt == 0) -> char

            else -> null
        }
    }.joinToString("")
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.formatWithoutZeroDecimal(): String {
    // 3.0 gives "3", but 2.5 gives "2.5" with a dot, not a comma.
    return if (this == this.toInt().toDouble()) this.toInt().toString() else this.toString()
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.formatWithSpaces(): String {
    val integerPart = this.toString().split(".")[0]
    // 1234567.5 gives integer part "1234567", reversed to "7654321", chunked into "765 432 1" and
    // reversed again to "1 234 567", so the result is "1 234 567.5".
    val formattedInteger = integerPart.reversed().chunked(3).joinToString(" ").reversed()
    return if (this.toString().contains(".")) {
        val decimalPart = this.toString().split(".")[1]
        "$formattedInteger.$decimalPart"
    } else {
        formattedInteger
    }
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.toHoursMinutes(): Pair<Int, Int> {
    val hours = this.toInt()
    // 1.75 gives hours 1 and minutes 45, since the fraction is scaled by 60 and rounded.
    val minutes = ((this - hours) * 60).roundToInt()
    return Pair(hours, minutes)
}

@Deprecated("Этот метод будет удалён. Используйте его из модуля analytics.common.")
internal fun Double.toMinutesSecondsString(): String {
    // Reuses the hour split, so here the whole part is minutes and the fraction gives seconds: 2.5
    // becomes "2 мин 30 сек".
    val (min, sec) = this.toHoursMinutes()
    return "$min мин $sec сек"
}
