/*
 * Drives a bottom sheet for editing a document name. The state starts from the name passed in as
 * config, and each NameChange replaces it. SaveClick hands the current text to onSave, while
 * cancel and dismiss both call onDismiss and drop the edit.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.name.DocumentNameComponent.Intent
import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultDocumentNameComponent(
    componentContext: ComponentContext,
    config: String,
    private val onDismiss: () -> Unit,
    private val onSave: (String) -> Unit
) : DefaultMviComponent<DocumentNameComponent.Intent, DocumentNameComponent.State, DocumentNameComponent.Effect>(componentContext, DocumentNameComponent.State(config)),
    DocumentNameComponent {

    override fun handleIntent(intent: Intent) {
        // SaveClick reads state.value, so onSave gets the text from the latest NameChange, or the
        // starting name if there was no change.
        when (intent) {
            is Intent.SaveClick -> onSave(state.value.name)
            is Intent.CancelClick -> onDismiss()
            is Intent.DismissBottomSheet -> onDismiss()
            is Intent.NameChange -> handleNameChange(intent.name)
        }
    }

    private fun handleNameChange(name: String) {
        updateStateBy { it.copy(name = name) }
    }
}
