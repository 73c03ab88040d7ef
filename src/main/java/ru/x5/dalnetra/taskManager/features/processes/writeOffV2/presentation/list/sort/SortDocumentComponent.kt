/*
 * Declares the MVI contract for the sorting chooser: a state holding one selected sorting, four
 * user intents, and a single effect object that carries no data.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.sort

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiDocumentListSorting

interface SortDocumentComponent :
    MviComponent<SortDocumentComponent.Intent, SortDocumentComponent.State, SortDocumentComponent.Effect> {

    data class State(
        val currentType: UiDocumentListSorting,
    ): UiState

    sealed interface Intent: UiIntent {
        data object DismissBottomSheet: Intent

        data object CancelClick: Intent

        data object AcceptClick: Intent

        /**
         * Carries the sorting the user tapped; it becomes the draft selection, not yet applied.
         */
        data class TypeClick(val type: UiDocumentListSorting): Intent
    }

    data object Effect: UiEffect
}
