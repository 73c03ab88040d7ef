/*
 * Converts a presentation sort order back to the domain enum, the inverse of UiProductOrderMapper,
 * so for each of the nine constants, mapping one way and then back returns the starting value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder

object UiProductsOrderToDomainMapper {
    /**
     * Called as UiProductsOrderToDomainMapper(order). With no else branch, the when must cover
     * every UiProductsOrder constant, so adding one to that enum breaks compilation here until a
     * matching branch exists.
     */
    operator fun invoke(order: UiProductsOrder): ProductsOrder {
        return when (order) {
            UiProductsOrder.PRICE_ASC -> ProductsOrder.PRICE_ASC
            UiProductsOrder.PRICE_DESC -> ProductsOrder.PRICE_DESC
            UiProductsOrder.TITLE_ASC -> ProductsOrder.TITLE_ASC
            UiProductsOrder.TITLE_DESC -> ProductsOrder.TITLE_DESC
            UiProductsOrder.PLU_ASC -> ProductsOrder.PLU_ASC
            UiProductsOrder.PLU_DESC -> ProductsOrder.PLU_DESC
            UiProductsOrder.FREQUENTLY_ORDERED -> ProductsOrder.FREQUENTLY_ORDERED
            UiProductsOrder.QUANTUM_ASC -> ProductsOrder.QUANTUM_ASC
            UiProductsOrder.QUANTUM_DESC -> ProductsOrder.QUANTUM_DESC
        }
    }
}
