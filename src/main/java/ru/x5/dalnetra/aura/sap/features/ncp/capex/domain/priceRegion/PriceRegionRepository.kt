/*
 * Suspending source that returns the full list of region-and-price pairs in one call.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.model.PriceRegion

interface PriceRegionRepository {
    suspend fun getPriceRegionInfo(): List<PriceRegion>
}
