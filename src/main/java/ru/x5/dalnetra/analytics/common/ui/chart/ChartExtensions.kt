package ru.x5.dalnetra.analytics.common.ui.chart

import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import ru.x5.dalnetra.analytics.common.formatWithSuffix

// Positions that are not finite or fall outside the labels get a blank label.
internal fun getCartesianFormatterWeeks(labels: List<Int>, suffix: String): CartesianValueFormatter =
    CartesianValueFormatter { _, x, _ ->
        if (x.isFinite()) labels.getOrNull(x.toInt())?.formatWithSuffix(suffix) ?: " " else " "
    }

/**
 * This uses the same blank-label rule as the weeks formatter. toInt truncates toward zero, so x =
 * 2.7 labels as index 2.
 */
internal fun getCartesianFormatterMonths(labels: List<String>): CartesianValueFormatter =
    CartesianValueFormatter { _, x, _ ->
        if (x.isFinite()) labels.getOrNull(x.toInt()) ?: " " else " "
    }
