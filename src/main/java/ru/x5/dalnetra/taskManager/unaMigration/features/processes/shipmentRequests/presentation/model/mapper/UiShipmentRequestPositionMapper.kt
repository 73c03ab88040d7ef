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
            photo = photos.thumbnail,
            unit = unit,
            editable = canBeUpdated,
            quantity = quantityInShipmentRequest,
            completedQuantity = quantity,
            stockQuantity = stock,
            productionDate = productionDateTime,
            expirationDate = expirationDateTime,
            defect = defect?.let(UiDefectMapper::invoke),
            isDeletable = canBeDeleted,
            defectCanBeChanged = defectCanBeChanged,
            expirationDateCanBeEdited = expirationDateCanBeEdited,
            expirationTimeCanBeEdited = expirationTimeCanBeEdited,
            inputByUom = inputByUom,
            veterinaryRisk = isVeterinaryRisk,
            egais = isEGAIS,
            honestSign = isHonestSign,
        )
    }
}
