/*
 * Translates the sort option chosen in the UI into the matching domain CatalogOrdering value, one
 * branch per constant.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CatalogOrdering
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.filters.model.UiCatalogOrderingType

object UiCatalogOrderingTypeDomainMapper {

    /**
     * As an operator, it is called like a function, as UiCatalogOrderingTypeDomainMapper(type).
     * The when has no else branch, so a new UiCatalogOrderingType constant will not compile until
     * it is mapped here.
     */
    operator fun invoke(orderingType: UiCatalogOrderingType): CatalogOrdering {
        return when (orderingType) {
            UiCatalogOrderingType.TITLE_ASC -> CatalogOrdering.TITLE_ASC
            UiCatalogOrderingType.TITLE_DESC -> CatalogOrdering.TITLE_DESC
            UiCatalogOrderingType.PRICE_ASC -> CatalogOrdering.PRICE_ASC
            UiCatalogOrderingType.PRICE_DESC -> CatalogOrdering.PRICE_DESC
            UiCatalogOrderingType.PLU_ASC -> CatalogOrdering.PLU_ASC
            UiCatalogOrderingType.PLU_DESC -> CatalogOrdering.PLU_DESC
        }
    }
}
