/*
 * Declares the sort picker's contract: one sorting value as state, four user intents, and no label
 * output.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.positionSortSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting

interface PositionSortSelectorComponent :
    MviComponent<PositionSortSelectorComponent.Intent, PositionSortSelectorComponent.State, Nothing> {

    data class State(val positionListSorting: UiDocumentPositionsSorting) : UiState

    sealed interface Intent : UiIntent {
        /**
         * A plain class rather than a data class, so two instances carrying the same type are not
         * equal.
         */
        class SortTypeChange(
            val documentType: UiDocumentPositionsSorting.Type
        ) : Intent

        /**
         * Carries no value because the new direction is always derived from the current state.
         */
        data object SortDescChange : Intent
        data object SortChoice : Intent
        data object Dismissed : Intent
    }
}
