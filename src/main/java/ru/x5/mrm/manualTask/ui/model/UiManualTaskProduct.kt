/*
 * Models one product row of a manual task: its identity, name, PLU, photo, stock and unit, state,
 * scan requirement, prices and promotion.
 */
package ru.x5.mrm.manualTask.ui.model

import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.manualTask.domain.ManualTaskItemState

/**
 * Only id and state have no defaults, so callers must pass state explicitly, even when it is null.
 */
data class UiManualTaskProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit? = null,
    val state: ManualTaskItemState?,
    val isNeedToScan: Boolean = false,
    val price: Float? = null,
    val oldPrice: Float? = null,
    val promotion: UiPromotion? = null,
    val childCardPrice: Float? = null,
)
