/*
 * Product list sort options. The filter use cases keep this declaration order in the lists they
 * return.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.filter.model

enum class ProductsOrder {
    PRICE_ASC, PRICE_DESC,
    TITLE_ASC, TITLE_DESC,
    PLU_ASC, PLU_DESC,
    FREQUENTLY_ORDERED,
    QUANTUM_ASC, QUANTUM_DESC
}
