/*
 * Converts a domain ShipmentRequestPosition into a UiShipmentRequestPosition, copying quantities,
 * dates, editing permissions and product flags one to one.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper

import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

object UiShipmentRequestPositionMapper : (ShipmentRequestPosition) -> UiShipmentRequestPosition {
    override fun invoke(data: ShipmentRequestPosition): UiShipmentRequestPosition {
        return UiShipmentRequestPosition(
                id = data.positionId,
                plu = data.plu,
                name = data.name,
                unit = data.unit,
                photoUrl = data.photos.thumbnail,
                quantityInShipmentRequest = data.quantityInShipmentRequest,
                quantity = data.quantity,
                stock = data.stock,
                productionDateTime = data.productionDateTime,
                expirationDateTime = data.expirationDateTime,
                defect = data.defect?.let { UiDefectMapper.invoke(it) },
                canBeUpdated = data.canBeUpdated,
                canBeDeleted = data.canBeDeleted,
                defectCanBeChanged = data.defectCanBeChanged,
                expirationDateCanBeEdited = data.expirationDateCanBeEdited,
                expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
                inputByUom = data.inputByUom,
                isVeterinaryRisk = data.isVeterinaryRisk,
                isEGAIS = data.isEGAIS,
                isHonestSign = data.isHonestSign
        )
    }
}
