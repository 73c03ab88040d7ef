/*
 * Derives the lowest quantity a counter may reach: one whole piece, or 0.001 when fractions are
 * allowed.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import kotlin.math.min
import kotlin.math.pow

const val MINIMAL_LI_PIECE_QUANTITY = 1.0
val MINIMAL_LI_FRACTIONAL_QUANTITY = 10.0.pow(-3)
const val LI_QUANTITY_DELTA = 1.0

internal fun minLiQuantity(
    availableQuantity: Double,
    fractionAllowed: Boolean,
): Double {
    val minQuantity = when {
        fractionAllowed -> MINIMAL_LI_FRACTIONAL_QUANTITY
        else -> MINIMAL_LI_PIECE_QUANTITY
    }

    // Capping by the available amount means 0.4 available without fractions gives 0.4, not 1.0.
    return min(minQuantity, availableQuantity)
}
