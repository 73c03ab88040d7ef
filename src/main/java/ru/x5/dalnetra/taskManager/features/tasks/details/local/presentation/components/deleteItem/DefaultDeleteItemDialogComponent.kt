/*
 * Delete-item dialog component whose state holds only the fromProduct flag. It turns each of its
 * two intents into a call to the matching callback that its creator passed in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultDeleteItemDialogComponent(
    componentContext: ComponentContext,
    fromProduct: Boolean,
    private val onDelete: () -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<DeleteItemDialogComponent.Intent, DeleteItemDialogComponent.State, DeleteItemDialogComponent.Effect>(
    componentContext = componentContext,
    initialState = DeleteItemDialogComponent.State(fromProduct = fromProduct)
), DeleteItemDialogComponent {

    /**
     * Neither branch changes the state or sends an effect. All the work happens in the callbacks.
     */
    override fun handleIntent(intent: DeleteItemDialogComponent.Intent) {
        when (intent) {
            is DeleteItemDialogComponent.Intent.Deleted -> handleDeleteButtonClick()
            is DeleteItemDialogComponent.Intent.Dismissed -> handleDismissed()
        }
    }

    private fun handleDeleteButtonClick() {
        onDelete.invoke()
    }

    private fun handleDismissed() {
        onDismiss.invoke()
    }

}
