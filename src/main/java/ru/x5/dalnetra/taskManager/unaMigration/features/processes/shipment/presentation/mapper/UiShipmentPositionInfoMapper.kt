/*
 * Flattens a ShipmentPositionInfo and its product into a UiShipmentPositionInfo with a nested
 * UiShipmentProduct. The id and both quantities are left unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPositionInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPositionInfo

@Deprecated(message = "")
object UiShipmentPositionInfoMapper {
    operator fun invoke(position: ShipmentPositionInfo): UiShipmentPositionInfo {
        // The photo comes from the product's thumbnail, and a null unit falls back to
        // ProductUnit.ST, so the UI product always has a unit. For example, a product with unit =
        // null is shown with ST. UiShipmentPositionInfo receives neither isInputByUom nor type
        // from the info.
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
