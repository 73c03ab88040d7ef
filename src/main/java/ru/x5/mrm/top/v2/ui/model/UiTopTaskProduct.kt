/*
 * Immutable UI record of a task product: identity, category, stock, prices, and product and
 * price-tag states.
 */
package ru.x5.mrm.top.v2.ui.model

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState

/**
 * Only id, categoryId and both state fields have no default; the states are nullable but must
 * still be passed.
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
