/*
 * Parses and validates quantity text written with either a comma or a dot as the decimal
 * separator. It compares quantities within a 0.0001 tolerance and picks the text a position's
 * quantity field should show.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo

import kotlin.math.abs
import kotlin.math.round
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.formatAsQuantity
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiQuantityError

fun parseQuantityOrNull(input: String): Double? =
    input.replace(',', '.').toDoubleOrNull()

internal fun validateQuantity(input: String): UiQuantityError? {
    val quantity = parseQuantityOrNull(input)
    return when {
        quantity == null -> UiQuantityError.Empty
        // Values at or below 0.0001, including negatives, count as zero. So "0,00005" gives Zero,
        // while blank or non-numeric text gives Empty.
        quantity <= QUANTITY_EPSILON -> UiQuantityError.Zero
        else -> null
    }
}

fun isSameQuantity(first: Double, second: Double): Boolean =
    abs(first - second) <= QUANTITY_EPSILON

/**
 * 2.99995 counts as whole because it is within tolerance of 3, while 2.5 does not.
 */
fun Double.hasFractionalPart(): Boolean =
    abs(this - round(this)) > QUANTITY_EPSILON

internal fun Double.allowsFractionalQuantity(): Boolean = hasFractionalPart()

// Draft text wins, then the optimistic value, then a positive counted quantity
fun LocalInventoryPosition.quantityInput(draft: String?, optimisticQuantity: Double?): String =
    draft
        ?: optimisticQuantity?.formatAsQuantity()
        ?: countedQuantity.takeIf { it > 0.0 }?.formatAsQuantity()
        ?: ""

private const val QUANTITY_EPSILON = 0.0001
