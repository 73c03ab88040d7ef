/*
 * Converts a data-layer shipment request product into the domain ShipmentRequestProduct. Missing
 * optional values get defaults: unit ST, shelf-life NOT_REQUIRED, addAllowed false. The four
 * capability flags are read from the affordances list by fixed string keys. The veterinary
 * category is converted by VeterinaryRiskCategoryMapper.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.mapper

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.returnAndRelocation.shipmentRequests.data.model.DataShipmentRequestProduct
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.position.ShelfLifeNecessity
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ShipmentRequestProduct

/**
 * Each key is matched by exact, case-sensitive membership in the affordances list, and a present
 * key sets one boolean of the product.
 */
private const val POSITION_AFFORDANCE_AVAILABLE_DEFECTS = "available-defects"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE = "edit-expiration-date"
private const val POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME = "edit-expiration-time"
private const val POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM = "input-quantity-only-by-package-uom"

object ShipmentRequestProductMapper : (DataShipmentRequestProduct) -> ShipmentRequestProduct {
    override fun invoke(data: DataShipmentRequestProduct): ShipmentRequestProduct {
        // Arguments are positional, so their order must match the ShipmentRequestProduct
        // constructor. A null affordances list gives false for all four flags, the same as an
        // empty list.
        return ShipmentRequestProduct(
            data.article,
            data.fullName,
            ProductUnit.of(data.unitOfMeasureCode) ?: ProductUnit.ST,
            Photos(),
            0f,
            data.netWeight,
            data.stock,
            data.alcohol,
            data.expirationDateTime,
            data.veterinaryRiskCategory?.let { VeterinaryRiskCategoryMapper.invoke(it) },
            ShelfLifeNecessity.of(data.shelfLifeNecessity) ?: ShelfLifeNecessity.NOT_REQUIRED,
            data.messageForAdd,
            data.addAllowed ?: false,
            data.affordances?.contains(POSITION_AFFORDANCE_AVAILABLE_DEFECTS) ?: false,
            data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_DATE) ?: false,
            data.affordances?.contains(POSITION_AFFORDANCE_EDIT_EXPIRATION_TIME) ?: false,
            data.affordances?.contains(POSITION_AFFORDANCE_INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM) ?: false
        )
    }
}
