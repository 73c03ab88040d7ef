/*
 * Maps a domain Store to UiStoreWithOrder by copying its SAP id, name and not-processed flag
 * unchanged.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Store
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model.UiStoreWithOrder

object UiStoreWithOrderMapper {

    /**
     * The invoke operator lets callers write UiStoreWithOrderMapper(store).
     */
    operator fun invoke(store: Store): UiStoreWithOrder {
        return UiStoreWithOrder(
            sapId = store.sapId,
            name = store.name,
            hasNotProcessed = store.hasNotProcessed
        )
    }
}
