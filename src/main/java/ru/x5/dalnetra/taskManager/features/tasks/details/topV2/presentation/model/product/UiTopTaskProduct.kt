/*
 * Immutable UI model of one task product with its shelf status, unit and flags; stock, selling
 * price and regular price are optional and default to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiTopTaskProduct(
    val id: String,
    val plu: String,
    val name: String,
    val photo: UiPhoto?,
    val unit: ProductUnit,
    val statusShelf: UiProductStatusShelf,
    val absentInGk: Boolean,
    val onDto: Boolean,
    val isLocalInventoryAllowed: Boolean,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
) {
    /**
     * Each of the two image strings may be null on its own, independently of the other.
     */
    data class UiPhoto(
        val thumbnail: String?,
        val fullSize: String?,
    )
}
