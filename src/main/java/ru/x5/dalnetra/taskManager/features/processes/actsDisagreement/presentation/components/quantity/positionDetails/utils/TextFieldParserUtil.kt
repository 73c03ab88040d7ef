/*
 * Turns quantity text typed in a field into a Float, accepting spaces and a comma as the decimal
 * separator, and caps piece-counted values.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.utils

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

const val MAX_FLOAT_NUMBER = 999.999
const val MAX_INT_NUMBER = 999L

/**
 * For example, "1 500" with unit ST becomes "1500", parses to 1500 and is capped to 999; with any
 * other unit the result stays 1500.
 */
fun parseFormattedValue(
    text: String,
    unit: ProductUnit,
    maxInt: Long = MAX_INT_NUMBER
): Float? {
    // Text made only of spaces passes this check but becomes empty below, and toFloatOrNull then
    // gives null.
    if (text.isEmpty()) return null
    val valueToParse = text.replace(" ", "").replace(",", ".")
    // Partial input of a number being typed is treated as zero
    val parsed = when (valueToParse) {
        "-" -> 0f
        "." -> 0f
        "-." -> 0f
        else -> valueToParse
            .replace(",", ".")
            .replace("[^\\d.-]".toRegex(), "")
            .toFloatOrNull()
    }
    // Piece-counted products are capped at maxInt
    return parsed
        .takeIf { unit == ProductUnit.ST }
        ?.coerceAtMost(maxInt.toFloat())
        ?: parsed
}
