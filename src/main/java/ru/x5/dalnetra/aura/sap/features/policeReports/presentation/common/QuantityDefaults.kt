/*
 * Formats Double quantities with one shared formatter set to three decimal places, with
 * trailing-zero trimming turned off.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common

import ru.x5.dalnetra.platform.core.formatting.text.DecimalFormat
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

const val LI_QUANTITY_ROUND_DECIMAL_PLACES: Int = 3

private val quantityDecimalFormat: DecimalFormat = decimalFormatter(
    decimalPlaces = LI_QUANTITY_ROUND_DECIMAL_PLACES,
    trimTrailingZeros = false,
)

fun Double.formatAsQuantity(): String {
    return quantityDecimalFormat.format(this)
}
