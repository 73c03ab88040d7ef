/*
 * Pairs a local inventory task product with an optional GK product, which is null unless supplied.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct

data class LiProductFromBarcode(
    val localInventoryTaskProduct: LocalInventoryTaskProduct,
    val localInventoryGkProduct: LocalInventoryGkProduct? = null,
)
