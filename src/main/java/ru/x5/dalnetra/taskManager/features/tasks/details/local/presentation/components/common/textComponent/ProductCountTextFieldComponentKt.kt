/*
 * Turns a count into field text and decides whether the minus button is active.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsKgCount

/**
 * Null and zero both disable decrement, so 0.0 gives false and 0.5 gives true.
 */
fun determineDecrementEnabled(value: Double?): Boolean = value != null && value > 0.0

fun ProductUnit.formatValue(value: Double?): String {
    if (value == null) return ""

    // KG keeps three places with commas changed to dots; other units truncate toward zero, so 2.7
    // shows as 2.
    return when (this) {
        ProductUnit.KG -> value
            .formatAsKgCount()
            .replace(",", ".")

        else -> value.toLong().toString()
    }
}
