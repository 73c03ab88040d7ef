/*
 * Holds one product's display data: only id is required, and state must be passed but may be null,
 * while every other field defaults to null or false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.COTaskItemState

/**
 * A plain class rather than a data class, so equality is by reference and there is no generated
 * copy or toString.
 */
class UiCOTaskProduct(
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
    val childCardPrice: Float? = null,
)
