/*
 * Combines a data-layer shipment position with its optional photos into the domain position info,
 * nesting product details in a ShipmentProduct and mapping the position type separately.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionAffordance
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionPhotos
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentProduct

object ShipmentPositionInfoMapper : (DataShipmentPosition, DataShipmentPositionPhotos?) -> ShipmentPositionInfo {
    override fun invoke(
        data: DataShipmentPosition,
        photos: DataShipmentPositionPhotos?,
    ): ShipmentPositionInfo {
        // With null photos both photo fields are null, and a unit code that ProductUnit.of does
        // not match falls back to ProductUnit.ST. isInputByUom is true only when the actions
        // include INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM; target and actual quantity pass through
        // unchanged.
        return ShipmentPositionInfo(
            id = data.id,
            product = ShipmentProduct(
                plu = data.plu,
                name = data.itemName,
                unit = ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
                stock = data.stock,
                photoThumbnail = photos?.thumbnail,
                photoFullSize = photos?.fullSize,
            ),
            targetQuantity = data.targetQuantity,
            quantity = data.quantity,
            isInputByUom = data.affordances.contains(DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM),
            type = ShipmentPositionTypeMapper(data.type),
        )
    }
}
