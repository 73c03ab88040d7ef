/*
 * Declares the contract of the sort picker: a state holding the one selected sorting, and the
 * intents the sheet sends to change, accept or drop it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.sort

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

interface SortPositionsComponent :
    MviComponent<SortPositionsComponent.Intent, SortPositionsComponent.State, SortPositionsComponent.Effect> {

    data class State(
        val currentType: UiPositionsListSorting
    ) : UiState

    /**
     * Only TypeClick carries data, the tapped option; the other three just confirm or close the
     * sheet.
     */
    sealed interface Intent : UiIntent {
        data class TypeClick(val type: UiPositionsListSorting) : Intent
        data object AcceptClick : Intent
        data object CancelClick : Intent
        data object DismissBottomSheet : Intent
    }

    /**
     * A single data object with no fields, so this picker has no distinct effects to tell apart.
     */
    data object Effect : UiEffect
}
