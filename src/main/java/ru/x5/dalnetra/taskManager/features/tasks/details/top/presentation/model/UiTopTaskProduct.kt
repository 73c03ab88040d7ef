/*
 * Holds one product's display data for the presentation layer as an immutable value, so equality,
 * hashing and copy() all take every listed field into account.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState

/**
 * id and categoryId must be given and cannot be null, while productState and priceTagState must
 * also be passed but accept null; every other field has a default, null for the nullable ones, and
 * of the three flags only availabilityTypesetUi4 starts true.
 */
data class UiTopTaskProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryId: Int,
    val categoryName: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit? = null,
    val productState: TaskItemProductState?,
    val priceTagState: TaskItemPriceTagState?,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
    val onDTO: Boolean = false,
    val isPrintOnMobilePrinter: Boolean = false,
    val availabilityTypesetUi4: Boolean = true,
)
