/*
 * Handles failures on the write-off detail screen by mapping each exception to error data and
 * showing it in a dialog. It also declares serializable configurations holding either a name or a
 * positions sorting.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiPositionsListSorting

class DefaultWriteOffDetailComponent :
    DefaultBaseScreenComponent<WriteOffDetailComponent.Intent, WriteOffDetailComponent.State, WriteOffDetailComponent.Effect, WriteOffDetailComponent.Route>(),
    WriteOffDetailComponent {

    override fun onException(exception: Exception) {
        // Mapping and display run in a coroutine launched from this component, and the dialog's
        // callback dismisses it through hideDialog.
        launch {
            val data = errorHandler(exception)
            showErrorDialog(data, null) { hideDialog() }
        }
    }

    @Serializable
    private sealed interface Config {
        @Serializable
        data class Rename(val name: String) : Config

        @Serializable
        data class Sort(val sort: UiPositionsListSorting) : Config
    }
}
