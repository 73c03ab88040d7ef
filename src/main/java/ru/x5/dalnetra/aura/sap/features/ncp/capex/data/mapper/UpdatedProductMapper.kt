/*
 * Maps the transfer object for a product after an update into the domain UpdatedProduct, copying
 * its id, quantity and total price unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.UpdatedProductDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.UpdatedProduct

internal object UpdatedProductMapper {

    operator fun invoke(dto: UpdatedProductDto): UpdatedProduct {
        return with(dto) {
            UpdatedProduct(
                id = id,
                quantity = quantity,
                totalPrice = totalPrice
            )
        }
    }
}
