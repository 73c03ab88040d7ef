/*
 * Display model for one product row, holding catalogue details, stock, prices, promotion, comment
 * and a scan flag. Only id and state lack defaults, and state must be passed explicitly even when
 * null.
 */
package ru.x5.mrm.coTask.ui.model

import ru.x5.mrm.coTask.domain.COTaskItemState
import ru.x5.mrm.comments.ui.compose.model.UiCommentData
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit

data class UiCOTaskProduct(
    val id: String,
    val name: String? = null,
    val plu: String? = null,
    val photoUrl: String? = null,
    val categoryName: String? = null,
    val stock: Float? = null,
    val unit: ProductUnit? = null,
    val state: COTaskItemState?,
    val isCommentingEnabled: Boolean = false,
    val comment: UiCommentData? = null,
    val isNeedToScan: Boolean = false,
    val price: Float? = null,
    val oldPrice: Float? = null,
    val promotion: UiPromotion? = null,
    val childCardPrice: Float? = null
)
