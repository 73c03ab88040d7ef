package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition

@Deprecated("")
object UiShipmentRequestPositionMapper {
    /**
     * Some fields change meaning on the way: quantityInShipmentRequest becomes quantity, the
     * domain quantity becomes completedQuantity, and canBeUpdated becomes editable. Only the
     * thumbnail of photos is kept, and a null defect stays null.
     */
    operator fun invoke(data: ShipmentRequestPosition): UiShipmentRequestPosition = with(data) {
        UiShipmentRequestPosition(
            id = positionId,
            plu = plu,
            productName = name,
            photoUrl = photos.thumbnail,
            unit = unit,
            editable = canBeUpdated,
            quantity = quantityInShipmentRequest,
            quantityInShipmentRequest = quantity,
            stock = stock,
            productionDateTime = productionDateTime,
            expirationDateTime = expirationDateTime,
            defect = defect?.let(UiDefectMapper::invoke),
            isDeletable = canBeDeleted,
            defectCanBeChanged = defectCanBeChanged,
            expirationDateCanBeEdited = expirationDateCanBeEdited,
            expirationTimeCanBeEdited = expirationTimeCanBeEdited,
            inputByUom = inputByUom,
            isVeterinaryRisk = isVeterinaryRisk,
            isEGAIS = isEGAIS,
            isHonestSign = isHonestSign,
        )
    }
}
