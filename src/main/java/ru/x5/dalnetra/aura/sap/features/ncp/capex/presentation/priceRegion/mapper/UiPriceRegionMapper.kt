/*
 * Copies a domain PriceRegion's region and price into a UI row unchanged, with no formatting
 * applied.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.priceRegion.model.PriceRegion
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceRegion

object UiPriceRegionMapper {
    fun invoke(priceRegion: PriceRegion) = UiPriceRegion(
        region = priceRegion.region,
        price = priceRegion.price
    )
}
