/*
 * Declares the MVI contract of the rename sheet: a state holding only the current name, four
 * intents for typing, saving, cancelling and dismissing the sheet, and one effect object that
 * carries no data.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The rename sheet of a write-off document: the name being typed, saved or dropped.
 */
interface DocumentNameComponent :
    MviComponent<DocumentNameComponent.Intent, DocumentNameComponent.State, DocumentNameComponent.Effect> {

    data class State(
        val name: String
    ) : UiState

    sealed interface Intent : UiIntent {
        data class NameChange(val name: String) : Intent
        data object SaveClick : Intent
        data object CancelClick : Intent
        data object DismissBottomSheet : Intent
    }

    data object Effect : UiEffect
}
