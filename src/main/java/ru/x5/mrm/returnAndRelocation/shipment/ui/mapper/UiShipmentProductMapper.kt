/*
 * Converts a domain shipment product to its UI model, copying name, PLU, thumbnail and stock as
 * they are, and using ProductUnit.ST when the product has no unit.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.mapper

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct

object UiShipmentProductMapper : (ShipmentProduct) -> UiShipmentProduct {

    override fun invoke(product: ShipmentProduct): UiShipmentProduct {
        return with(product) {
            UiShipmentProduct(
                name,
                plu,
                photoThumbnail,
                unit ?: ProductUnit.ST,
                stock,
            )
        }
    }
}
