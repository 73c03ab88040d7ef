/*
 * Display model for one product row, built by UiProductItemMapper, with a formatted price, an
 * optional norm badge and the row's control.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction

data class UiProductItem(
    val id: String,
    val plu: String,
    val image: String?,
    val label: String?,
    val title: String,
    val quantum: Int,
    val unitName: String,
    val quantumPrice: String?,
    val normState: ProductNormState?,
    val action: ProductAction,
) {
    /**
     * Computed again on each read, for example quantum 10 with unitName "pcs" gives "10 pcs".
     */
    val quantumWithUnit: String
        get() = "$quantum $unitName"
}
