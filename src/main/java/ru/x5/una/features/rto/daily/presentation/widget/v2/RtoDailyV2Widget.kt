package ru.x5.una.features.rto.daily.presentation.widget.v2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.math.roundToInt

import ru.x5.una.features.rto.daily.presentation.R
import ru.x5.una.widget.Widget

private const val TARGET_RTO_INDEX = 100

fun rtoDailyV2Widget(): Widget = RtoDailyV2Widget()

@Composable
private fun getFormattedSum(value: Int): String {
    val million = 1_000_000f
    val thousand = 1_000f

    val decimalFormat = DecimalFormat("#,###.#").apply {
        roundingMode = RoundingMode.HALF_DOWN
        decimalFormatSymbols = decimalFormatSymbols.apply {
            groupingSeparator = ' '
        }
    }

    // From a million up, one decimal with HALF_DOWN applies, so 1_250_000 gives 1.2 million (the
    // separator depends on the locale).
    val (formattedValue, suffix) = when {
        value >= million -> decimalFormat.format(value / million) to stringResource(R.string.features_rto_daily__million)
        else -> {
            var newSuffix = stringResource(R.string.features_rto_daily__thousand)
            // Below a million the value is rounded to whole thousands, so 999_600 gives 1000 and
            // is shown as 1 million.
            var newValue = (value / thousand).roundToInt()
            // Округление до тысячи тысяч показывается как миллион.
            if (newValue == thousand.toInt()) {
                newValue = newValue / thousand.toInt()
                newSuffix = stringResource(R.string.features_rto_daily__million)
            }
            newValue.toString() to newSuffix
        }
    }

    return "$formattedValue $suffix"
}
