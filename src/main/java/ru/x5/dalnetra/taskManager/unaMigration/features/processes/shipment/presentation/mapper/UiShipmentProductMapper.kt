/*
 * Builds the UI product from a domain product. Most fields are copied directly, photoThumbnail is
 * passed as photo, and a missing unit gets a default.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct

@Deprecated("")
internal object UiShipmentProductMapper {

    /**
     * A null unit becomes ProductUnit.ST, so the UI product always carries a unit. Name, plu,
     * photo and stock pass through unchanged.
     */
    operator fun invoke(product: ShipmentProduct): UiShipmentProduct =
        UiShipmentProduct(
            name = product.name,
            plu = product.plu,
            photo = product.photoThumbnail,
            unit = product.unit ?: ProductUnit.ST,
            stock = product.stock
        )
}
