/*
 * Formats a stock quantity with its unit for display. A null quantity yields an em dash, and a
 * missing unit yields a plain decimal. Otherwise KG uses weightFormatter, other units use
 * decimalFormatter(0, true), and the unit's text is appended.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.utils

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.getString
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

@Deprecated("")
public fun getStockString(value: Float?, unit: ProductUnit?): String {
    if (value == null) return "\u2014"
    return if (unit == null) {
        decimalFormatter().format(value)
    } else {
        // Example: for KG the result is "<weight text> <unit text>". The unit text is fetched
        // inside runBlocking, so the calling thread waits for it.
        val valueString = when (unit) {
            ProductUnit.KG -> weightFormatter().format(value)
            else -> decimalFormatter(0, true).format(value)
        }
        "$valueString ${runBlocking { unit.getString() }}"
    }
}
