/*
 * Copies a store transfer object's SAP id, name and hasNotProcessed flag field for field into the
 * domain Store.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.StoreDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Store

internal object StoreMapper {

    operator fun invoke(dto: StoreDto): Store =
        Store(
            sapId = dto.sapId,
            name = dto.name,
            hasNotProcessed = dto.hasNotProcessed
        )
}
