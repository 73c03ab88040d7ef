/*
 * Contract of the delete-item dialog: two user intents (delete or dismiss), a state with a single
 * flag, and an effect type with no members declared here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface DeleteItemDialogComponent : MviComponent<DeleteItemDialogComponent.Intent, DeleteItemDialogComponent.State, DeleteItemDialogComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object Deleted : Intent

        data object Dismissed : Intent
    }

    /**
     * The state's only field. DefaultDeleteItemDialogComponent sets it from its constructor and
     * never updates it.
     */
    data class State(
        val fromProduct: Boolean,
    ) : UiState

    sealed interface Effect : UiEffect
}
