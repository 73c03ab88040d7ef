/*
 * Flattens a domain position info into the UI position info. It rebuilds the product as a UI
 * product whose photo is the thumbnail and whose unit is never null. The id and both quantities
 * pass through unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPositionInfo

object UiShipmentPositionInfoMapper : (ShipmentPositionInfo) -> UiShipmentPositionInfo {

    /**
     * Unlike UiShipmentPositionTypedMapper, this builds the product inline rather than through
     * UiShipmentProductMapper, and it does no branching on position kind.
     */
    override fun invoke(position: ShipmentPositionInfo): UiShipmentPositionInfo {
        // A product with no unit is shown in ProductUnit.ST, so the UI never receives a null unit.
        return UiShipmentPositionInfo(
            id = position.id,
            product = UiShipmentProduct(
                name = position.product.name,
                plu = position.product.plu,
                photo = position.product.photoThumbnail,
                unit = position.product.unit ?: ProductUnit.ST,
                stock = position.product.stock
            ),
            targetQuantity = position.targetQuantity,
            quantity = position.quantity
        )
    }
}
