/*
 * Formats kilogram counts with a formatter set to three places; the public factor, 10 to the third
 * power or 1000.0, lets callers round to the same precision.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format

import kotlin.math.pow
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

fun Double.formatAsKgCount(): String = this.let { liCountDecimalFormat.format(it) }

const val LI_COUNT_ROUND_DECIMAL_PLACES = 3
val LI_COUNT_ROUND_FACTOR = 10.0.pow(LI_COUNT_ROUND_DECIMAL_PLACES)

private val liCountDecimalFormat = decimalFormatter(LI_COUNT_ROUND_DECIMAL_PLACES, true)
