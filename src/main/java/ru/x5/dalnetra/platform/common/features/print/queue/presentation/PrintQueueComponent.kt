/*
 * Defines the contract for the print-queue counter: one click intent, a state that exposes the
 * queued price tags and their count as read-only flows, and no effects.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PrintQueueComponent : MviComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object PrintQueueClick : Intent
    }

    /**
     * The defaults are zero and an empty list. The count is its own flow rather than being derived
     * from the list, so any update to the list must also set the count to match.
     */
    data class State(
        val priceTagCount: StateFlow<Int> = MutableStateFlow(0),
        val priceTags: StateFlow<List<PriceTagData>> = MutableStateFlow(emptyList()),
    ) : UiState

    /** The block sends no effects. */
    sealed interface Effect : UiEffect
}
