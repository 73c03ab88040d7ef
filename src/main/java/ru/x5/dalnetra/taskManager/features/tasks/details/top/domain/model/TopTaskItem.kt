/*
 * Holds one product entry of a top task as an immutable value. Price and stock fields are
 * nullable, so a missing value is kept apart from zero.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhotoShort
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemProductState

/**
 * Marked deprecated with an empty message. Only productState and priceTagState default to null, so
 * they are the only fields a caller may leave out when constructing.
 */
@Deprecated("")
data class TopTaskItem(
    val id: String,
    val name: String,
    val plu: String,
    val category: TopTaskItemCategory,
    val sellingPrice: Float?,
    val regularPrice: Float?,
    val promotion: Promotion?,
    val childCardPrice: Float?,
    val stock: Float?,
    val photos: ProductPhotoShort,
    val unit: ProductUnit?,
    val productState: TaskItemProductState? = null,
    val priceTagState: TaskItemPriceTagState? = null,
    val groupCode: String?,
    val isAbsentInGk: Boolean,
    val onDTO: Boolean,
    val availabilityTypesetUi4: Boolean
)
