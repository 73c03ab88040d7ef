/*
 * Converts a domain sort order into its presentation counterpart by pairing each constant with the
 * one of the same name; the object holds no state, so every caller can share it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model.UiProductsOrder

object UiProductOrderMapper {

    /**
     * Declared as operator invoke so callers write UiProductOrderMapper(order). The when is an
     * expression with no else branch, so it must be exhaustive, and a new ProductsOrder constant
     * stops compilation here until it gets a branch.
     */
    operator fun invoke(productOrder: ProductsOrder): UiProductsOrder {
        return when(productOrder) {
            ProductsOrder.PRICE_ASC -> UiProductsOrder.PRICE_ASC
            ProductsOrder.PRICE_DESC -> UiProductsOrder.PRICE_DESC
            ProductsOrder.TITLE_ASC -> UiProductsOrder.TITLE_ASC
            ProductsOrder.TITLE_DESC -> UiProductsOrder.TITLE_DESC
            ProductsOrder.PLU_ASC -> UiProductsOrder.PLU_ASC
            ProductsOrder.PLU_DESC -> UiProductsOrder.PLU_DESC
            ProductsOrder.FREQUENTLY_ORDERED -> UiProductsOrder.FREQUENTLY_ORDERED
            ProductsOrder.QUANTUM_ASC -> UiProductsOrder.QUANTUM_ASC
            ProductsOrder.QUANTUM_DESC -> UiProductsOrder.QUANTUM_DESC
        }
    }
}
