/*
 * Immutable value describing one product line within a task: identity, category, photos, unit,
 * prices, stock, promotion, states and flags.
 */
package ru.x5.mrm.top.domain.model

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState

/**
 * Only productState and priceTagState have defaults, so they may be omitted; the other nullable
 * fields still have to be passed explicitly, even as null.
 */
data class TaskItem(
    val id: String,
    val name: String,
    val plu: String,
    val categoryName: String,
    val photoUrl: String?,
    val photos: Photos?,
    val unit: ProductUnit,
    val price: Float?,
    val oldPrice: Float?,
    val childCardPrice: Float?,
    val stock: Float?,
    val promotion: String?,
    val productState: TaskItemProductState? = null,
    val priceTagState: TaskItemPriceTagState? = null,
    val groupCode: String?,
    val merchGroupId: String?,
    val isAbsentInGk: Boolean,
    val isAutoAdaptationAllowed: Boolean
)
