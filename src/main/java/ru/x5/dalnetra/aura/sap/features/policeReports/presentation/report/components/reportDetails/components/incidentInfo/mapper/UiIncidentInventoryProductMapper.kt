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
            quantityDraft = quantityDraft,
            optimisticQuantity = optimisticQuantity
        )
        // The counter's maximum is availableQuantity, and it uses the same fractional flag that is
        // returned on the product.
        val counterBehavior = LiTextFieldCounterBehavior(
            maximumQuantity = model.availableQuantity,
            allowsFractionalQuantity = allowsFractional
        )
        // Input that does not parse falls back to the counter's default amount, so the counter
        // buttons always get a number to check against.
        val countedQuantity = input.parseQuantityOrNull() ?: counterBehavior.defaultAmount
        // validateQuantity returns null when there is no error. quantityValid depends only on the
        // input, not on the quantityError passed in.
        val isQuantityValid = input.validateQuantity() == null
        // An invalid input keeps the model's stored countedQuantity. The decrement and increment
        // flags still use the parsed or default value computed above.
        return UiIncidentInventoryProduct(
            productId = model.itemId,
            image = model.photo ?: emptyImage,
            productName = model.itemName,
            maxQuantity = model.availableQuantity,
            countedQuantity = if (isQuantityValid) countedQuantity else model.countedQuantity,
            quantityInput = input,
            quantityError = quantityError,
            quantityValid = isQuantityValid,
            allowsFractionalQuantity = allowsFractional,
            isDecrementEnabled = counterBehavior.canDecrement(countedQuantity),
            isIncrementEnabled = counterBehavior.canIncrement(countedQuantity),
            unit = model.unitName,
            purchasePrice = model.differencePrice
        )
    }
}
