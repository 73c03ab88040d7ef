/*
 * Holds one manual-task product for display. Only id and state must be passed; state has no
 * default but may be null. Every other field defaults to null, except isNeedToScan, which defaults
 * to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.UiPromotion
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model.ManualTaskItemState

internal data class UiManualTaskProduct(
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
