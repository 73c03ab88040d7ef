/*
 * Converts a ShipmentRequestPosition into a UiShipmentRequestPosition. Most fields are copied as
 * they are, including quantities, dates, edit permissions and product flags. positionId is renamed
 * to id, the photo set is reduced to one URL, and the defect goes through UiDefectMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentRequestPosition

@Deprecated("")
object UiShipmentRequestPositionMapper {
    /**
     * Only the thumbnail of photos is kept, and a null defect stays null.
     */
    operator fun invoke(data: ShipmentRequestPosition): UiShipmentRequestPosition = with(data) {
        // The three quantity fields, quantityInShipmentRequest, quantity and stock, are passed
        // through separately with no arithmetic, so no total or comparison between them is
        // computed here.
        UiShipmentRequestPosition(
            id = positionId,
            plu = plu,
            name = name,
            photoUrl = photos.thumbnail,
            unit = unit,
            canBeUpdated = canBeUpdated,
            quantityInShipmentRequest = quantityInShipmentRequest,
            quantity = quantity,
            stock = stock,
            productionDateTime = productionDateTime,
            expirationDateTime = expirationDateTime,
            defect = defect?.let(UiDefectMapper::invoke),
            canBeDeleted = canBeDeleted,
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
