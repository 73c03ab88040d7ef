package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.composables.UiActPositionDetails

/**
 * Builds the position-details UI model from the domain details, the incoming count and whether
 * acts are in the document.
 */
object SimplePositionsDetailsToUiActPositionMapper {
    /**
     * Saving (rather than correcting or summing) is offered only when there are no acts in the
     * document, or when the counted quantity is exactly 0. A null count disables the buttons, and
     * only a count above 0 enables them.
     */
    operator fun invoke(
        data: SimplePositionDetails,
        count: Float?,
        actsInDoc: Boolean
    ) = UiActPositionDetails(
        alreadyCounted = data.countedQuantity,
        countInDoc = data.incomingQuantity,
        photo = data.photoUrl,
        name = data.itemName,
        plu = data.plu,
        productionDate = data.productionDateTime,
        expirationDate = data.expirationDateTime,
        isExpirationDateWithTime = data.expirationDateTimePolicy.isWithTime,
        isExpirationDateRequired = data.expirationDateTimePolicy.isRequired,
        isEntrusted = data.isEntrusted,
        unit = data.unit,
        count = count,
        isSaveEnabled = !actsInDoc || data.countedQuantity == 0f,
        isButtonsEnabled = count?.let { it > 0f } ?: false,
        isProductionDateEnabled = data.isVetRisk && data.expirationDateTime == null
    )
}
