/*
 * Models a card footer that shows either history only or full controls with a value and its unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

sealed interface ControlFooterState {
    data object HistoryOnly : ControlFooterState

    data class FullControls(
        val value: String,
        val unit: ProductUnit,
    ) : ControlFooterState
}
