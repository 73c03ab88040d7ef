package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import ru.x5.dalnetra.taskManager.features.products.common.domain.model.CategoryUi4
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.UiProductHistorySection

/**
 * A product card of the local inventory task: its header, the counted block and, where the
 * substatus allows, the count controls (a null footer shows none).
 */
data class UiLocalInventoryProductCard(
    val productId: String,
    val headerState: UiProductCardHeader,
    val historySectionState: UiProductHistorySection,
    internal val footerState: ControlFooterState?,
    val isProcessed: Boolean = false,
    val stockAmount: Double? = null,
    val categoryUi4: CategoryUi4? = null,
)
