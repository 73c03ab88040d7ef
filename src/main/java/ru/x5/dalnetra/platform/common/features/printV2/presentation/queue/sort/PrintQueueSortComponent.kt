/*
 * Declares the contract of the print-queue sort picker. Its state is one selected sort that
 * defaults to PrintQueueSort.DEFAULT. Its intents cover picking an option, accepting, cancelling
 * and dismissing the sheet, and its single effect carries no data.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent.State
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PrintQueueSortComponent : MviComponent<Intent, State, Effect> {

    data class State(
        val currentSort: PrintQueueSort = PrintQueueSort.DEFAULT,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Carries the tapped option; the default component only stores it as pending until
         * AcceptClick.
         */
        data class SelectClick(val sort: PrintQueueSort) : Intent

        data object AcceptClick : Intent

        data object CancelClick : Intent

        /**
         * The default component handles this exactly like CancelClick.
         */
        data object DismissBottomSheet : Intent
    }

    data object Effect : UiEffect
}
