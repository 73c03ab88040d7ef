/*
 * Immutable value for one product line of a task: identity and category, prices and promotion,
 * stock, photos, unit, item states, flags and the matched print data.
 */
package ru.x5.mrm.top.v2.domain

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.printPriceTag.printData.model.ItemPrintData

/**
 * As a data class, equality and copy() cover every field; productState, priceTagState and
 * printData default to null, so callers must supply only the other fields.
 */
data class TopTaskItem(
    val id: String,
    val name: String,
    val plu: String,

    val categoryId: Int,
    val categoryName: String,
    val categoryCode: String?,

    val sellingPrice: Float?,
    val regularPrice: Float?,
    val promotion: Promotion?,
    val childCardPrice: Float?,

    val stock: Float?,

    val photos: Photos,

    val unit: ProductUnit?,

    val productState: TaskItemProductState? = null,
    val priceTagState: TaskItemPriceTagState? = null,
    val groupCode: String?,

    val isAbsentInGk: Boolean,
    val isAutoAdaptationAllowed: Boolean,
    val onDTO: Boolean,
    val printData: ItemPrintData? = null,
    val availabilityTypesetUi4: Boolean
)
