package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun ShipmentRequestPositionFooterPreview(
) {
    HaloTheme {
    }
}

fun Int?.toStringOrDummy() : String {
    return this?.toString() ?: "\u2014"
}

fun parseFormattedValue(text: String, unit: ProductUnit): Float? {
    if (text.isEmpty()) return null

    val cleanText = text.replace(" ", "")

    // Incomplete input while typing is treated as zero
    if (cleanText == "-") return 0f
    if (cleanText == ".") return 0f
    if (cleanText == "-.") return 0f

    // Comma decimals are accepted, so "1 234,5" parses as 1234.5.
    val replacedComma = cleanText.replace(",", ".")

    val cleanNumber = replacedComma.replace(Regex("[^\\d.-]"), "")

    // Malformed leftovers such as "1.2.3" yield null.
    val value = cleanNumber.toFloatOrNull()

    // Only ST quantities are capped, so 1500 becomes 999f; values in other units are returned
    // uncapped.
    return if (value != null && unit == ProductUnit.ST && value > 999) {
        999f
    } else {
        value
    }
}
