/*
 * Formats prices with a formatter set to two places and adds the ruble sign; a null price shows a
 * dash in place of digits.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format

import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

fun Number.formatAsRubles(): String = globalPriceFormat.format(this) + " ₽"

fun Number?.formatAsRublesNullable(): String =
    this?.let { "${globalPriceFormat.format(this)} ₽" } ?: "- ₽"

private val globalPriceFormat = decimalFormatter(2, true, true)
