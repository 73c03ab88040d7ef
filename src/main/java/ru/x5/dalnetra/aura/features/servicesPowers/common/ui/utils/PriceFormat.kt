package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * Built once and shared by every formatAsRubles call.
 */
private val globalPriceFormat = decimalFormatter(2, true, true)

/**
 * Форматирует цену в рублях.
 * Используется с Number.
 */
fun Number.formatAsRubles(): String {
    val formatted = globalPriceFormat.format(this)

    // The ruble sign goes after the number, separated by a space.
    return "$formatted ₽"
}

/**
 * Форматирует цену в рублях с раскраской в зависимости от её значения.
 * Отрицательные числа -> [negativeColor], нулевые и положительные -> [positiveColor]
 */
@Composable
fun Number.formatAsRublesColored(
    positiveColor: Color = LocalContentColor.current,
    negativeColor: Color = HaloTheme.colors.error
): AnnotatedString {
    // Compares as Double: -0.0 and NaN are not below 0.0, so they get positiveColor.
    val color = if (this.toDouble() < 0.0) negativeColor else positiveColor

    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append(this@formatAsRublesColored.formatAsRubles())
        }
    }
}
