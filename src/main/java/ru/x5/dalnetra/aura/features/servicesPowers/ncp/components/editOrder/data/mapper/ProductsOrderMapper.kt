/*
 * Turns each ProductsOrder value into a sort parameter string. Ascending order uses the bare field
 * name, and descending adds a leading minus.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model.ProductsOrder

/**
 * Маппер [ProductsOrder] в строковый параметр сортировки
 */
object ProductsOrderMapper {

    /**
     * The when has no else branch, so a new ProductsOrder value fails to compile until it is
     * mapped here. FREQUENTLY_ORDERED has no direction and maps to one fixed string.
     */
    operator fun invoke(order: ProductsOrder): String = when (order) {
        ProductsOrder.PRICE_ASC -> "price"
        ProductsOrder.PRICE_DESC -> "-price"
        ProductsOrder.TITLE_ASC -> "title"
        ProductsOrder.TITLE_DESC -> "-title"
        ProductsOrder.PLU_ASC -> "plu"
        ProductsOrder.PLU_DESC -> "-plu"
        ProductsOrder.FREQUENTLY_ORDERED -> "frequently_ordered"
        ProductsOrder.QUANTUM_ASC -> "quantum"
        ProductsOrder.QUANTUM_DESC -> "-quantum"
    }

}
