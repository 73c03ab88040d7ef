/*
 * Translates a catalog sort choice into the backend ordering string: the field name, with a
 * leading minus for descending, so PRICE_DESC gives "-price".
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CatalogOrdering

internal object CatalogOrderingMapper {
    operator fun invoke(ordering: CatalogOrdering) = when (ordering) {
        CatalogOrdering.TITLE_ASC -> "name"
        CatalogOrdering.TITLE_DESC -> "-name"
        CatalogOrdering.PRICE_ASC -> "price"
        CatalogOrdering.PRICE_DESC -> "-price"
        CatalogOrdering.PLU_ASC -> "plu"
        CatalogOrdering.PLU_DESC -> "-plu"
    }
}
