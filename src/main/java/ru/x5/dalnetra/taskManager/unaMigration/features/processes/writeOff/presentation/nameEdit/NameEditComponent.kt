package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The sheet that renames a write-off document: the name typed so far, entered or dismissed.
 */
interface NameEditComponent : MviComponent<NameEditComponent.Intent, NameEditComponent.State, Nothing> {

    sealed interface Intent : UiIntent {
        class NameChange(val name: String) : Intent
        data object NameEnter : Intent
        data object Dismissed : Intent
    }

    data class State(
        val name: String,
    ) : UiState
}
