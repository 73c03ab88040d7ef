/*
 * Maps a supplier's group of cart lines into CartProducts, copying supplier fields and cost and
 * converting each item with CartProductMapper in list order.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartProductsDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProducts

internal object CartProductsMapper {
    operator fun invoke(dto: CartProductsDto) = CartProducts(
        supplierNumber = dto.supplierNumber,
        supplierName = dto.supplierName,
        cost = dto.cost,
        items = dto.items.map(CartProductMapper::invoke),
    )
}
