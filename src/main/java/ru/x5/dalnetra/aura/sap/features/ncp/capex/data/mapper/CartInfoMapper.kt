/*
 * Converts a cart summary DTO into the domain CartInfo, substituting 0.0 for each missing monetary
 * field while copying the item count unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CartInfoDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartInfo

internal object CartInfoMapper {
    operator fun invoke(dto: CartInfoDto) = CartInfo(
        totalItems = dto.totalItems,
        totalCost = dto.totalCost ?: 0.0,
        itemsCost = dto.itemsCost ?: 0.0,
        deliveryPrice = dto.deliveryPrice ?: 0.0,
        installationPrice = dto.installationPrice ?: 0.0,
    )
}
