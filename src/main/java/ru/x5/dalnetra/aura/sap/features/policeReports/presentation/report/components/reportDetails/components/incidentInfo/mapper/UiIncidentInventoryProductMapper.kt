/*
 * Turns one inventory position plus its optional draft text, error and optimistic quantity into
 * the product row shown in the incident info. quantityInput picks the text to display, and
 * validateQuantity and parseQuantityOrNull judge it. LiTextFieldCounterBehavior, built from the
 * available quantity and the fractional flag, decides the default amount and whether the minus and
 * plus buttons are enabled.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventoryPosition
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.LiTextFieldCounterBehavior
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.allowsFractionalQuantity
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.parseQuantityOrNull
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.quantityInput
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.validateQuantity
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiIncidentInventoryProduct
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model.UiQuantityError

internal object UiIncidentInventoryProductMapper {

    operator fun invoke(
        model: LocalInventoryPosition,
        quantityDraft: String? = null,
        quantityError: UiQuantityError? = null,
        optimisticQuantity: Double? = null,
    ): UiIncidentInventoryProduct {
        val allowsFractional = model.availableQuantity.allowsFractionalQuantity()
        val input = model.quantityInput(
            draft = quantityDraft,
            optimisticQuantity = optimisticQuantity
        )
        val counterBehavior = LiTextFieldCounterBehavior(
            availableQuantity = model.availableQuantity,
            fractionAllowed = allowsFractional
        )
        // Unparsable input falls back to the counter's default amount, so the counter buttons
        // always have a number to work from.
        val countedQuantity = parseQuantityOrNull(input) ?: counterBehavior.defaultAmount
        // A null result from validateQuantity means the input has no error.
        val isQuantityValid = validateQuantity(input) == null
        // For invalid input the shown counted quantity stays at the model's stored value. The
        // decrement and increment flags are still computed from the parsed-or-default amount.
        return UiIncidentInventoryProduct(
            id = model.itemId,
            image = model.photo ?: emptyImage,
            name = model.itemName,
            availableQuantity = model.availableQuantity,
            countedQuantity = if (isQuantityValid) countedQuantity else model.countedQuantity,
            quantityInput = input,
            quantityError = quantityError,
            quantityValid = isQuantityValid,
            fractionAllowed = allowsFractional,
            decrementEnabled = counterBehavior.canDecrement(countedQuantity),
            incrementEnabled = counterBehavior.canIncrement(countedQuantity),
            unitName = model.unitName,
            differencePrice = model.differencePrice
        )
    }
}
