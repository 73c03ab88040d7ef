package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.composables.UiActPositionDetails

/**
 * Builds the position-details UI model from the domain details, the incoming count and whether
 * acts are in the document.
 */
object SimplePositionsDetailsToUiActPositionMapper {
    /**
     * Photos can be attached only when there are no acts in the document, or when the counted
     * quantity is exactly 0. A null count maps fromDefectsQuantity to false, and only a count
     * above 0 makes it true.
     */
    operator fun invoke(
        data: SimplePositionDetails,
        count: Float?,
        actsInDoc: Boolean
    ) = UiActPositionDetails(
        countedQuantity = data.countedQuantity,
        incomingQuantity = data.incomingQuantity,
        imageUrl = data.photoUrl,
        name = data.itemName,
        barcode = data.plu,
        productionDate = data.productionDateTime,
        expirationDate = data.expirationDateTime,
        expirationShowTime = data.expirationDateTimePolicy.isWithTime,
        productionDateRequired = data.expirationDateTimePolicy.isRequired,
        isEntrusted = data.isEntrusted ,
        quantityUnit = data.unit,
        incomingCount = count,
        allowAttachPhotos = !actsInDoc || data.countedQuantity == 0f,
        fromDefectsQuantity = count?.let { it > 0f } ?: false,
        unspecifiedBbDatePackageVisible = data.isVetRisk && data.expirationDateTime == null
    )
}
