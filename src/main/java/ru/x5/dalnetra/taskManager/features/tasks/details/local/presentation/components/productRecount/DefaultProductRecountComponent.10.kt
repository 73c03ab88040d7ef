package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__unknown_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__dialog_title_ok
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__reassign
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__to_complete_this_task_reassign_it
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_cancellation
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error.toLocalInventoryTransactionError
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException

/**
 * Turns poll-status and HTTP failures of the product recount into warning routes or dialogs.
 */
class DefaultProductRecountComponent: ProductRecountComponent, DefaultBaseScreenComponent<ProductRecountComponent.Intent, ProductRecountComponent.State, ProductRecountComponent.Effect, ProductRecountComponent.Route>() {

    private suspend fun handlePollStatusException(pollStatusFailureException: PollStatusFailureException) {
        val buttonText = getString(Res.string.local_inventory_close)
        // The default title, unknown-error text and close label are passed in as fallbacks for the
        // conversion. The button shown still uses the close label fetched above.
        val error = pollStatusFailureException.toLocalInventoryTransactionError(
            getString(Res.string.features_tasks_details_local_inventory__default_error_title),
            getString(Res.string.features_tasks_details_local_inventory__unknown_error_text),
            getString(Res.string.local_inventory_close),
        )
        // Both callbacks of the warning are no-ops, so closing it only dismisses the route and
        // retries nothing.
        route(ProductRecountComponent.Route.Warning(error.text, buttonText, error.title, {}, {}))
    }

    private suspend fun handleAuraTaskHttpError(auraTasksHttpError: AuraTasksException) {
        // 422 is answered with the reassign dialog instead of a warning
        if (auraTasksHttpError.httpCode == 422) {
            showReassignDialog()
            return
        }
        val title = auraTasksHttpError.title
        // A null message falls back to the generic unknown-error text. The title is passed through
        // as given.
        val text = auraTasksHttpError.message
            ?: getString(Res.string.features_tasks_details_local_inventory__unknown_error_text)
        val buttonText = getString(Res.string.local_inventory_close)
        route(ProductRecountComponent.Route.Warning(text, buttonText, title, {}, {}))
    }

    /**
     * Labels come from the suspending getString, so this dialog can only be built inside a
     * coroutine.
     */
    private suspend fun showReassignDialog() {
        val icon = Icons.EXCLAMATION
        val text = getString(Res.string.local_inventory__to_complete_this_task_reassign_it)
        // Cancel only hides the dialog. Reassign hides it first and then calls assignToSelf, so
        // the dialog is already gone while the assignment runs.
        val buttons = listOf(
            BaseScreenComponent.DialogConfig.Button(
                getString(Res.string.local_inventory_cancellation),
                { hideDialog() },
                false,
            ),
            BaseScreenComponent.DialogConfig.Button(
                text = getString(Res.string.local_inventory__reassign),
                action = {
                    hideDialog()
                    assignToSelf()
                },
            ),
        )
        val dialogConfig = BaseScreenComponent.DialogConfig.Empty(
            icon = icon,
            text = text,
            buttons = buttons,
        )

        showDialog(dialogConfig)
    }

    private suspend fun showWarningDialog(title: String, productId: String) {
        val icon = Icons.EXCLAMATION
        // The single OK button only hides the dialog and navigates nowhere.
        val onGoToTaskAction: () -> Unit = {
            hideDialog()
        }
        val buttons = listOf(
            BaseScreenComponent.DialogConfig.Button(
                text = getString(Res.string.local_inventory__dialog_title_ok),
                action = onGoToTaskAction,
            )
        )
        val dialogConfig = BaseScreenComponent.DialogConfig.Success(
            icon = icon,
            title = title,
            buttons = buttons,
        )

        showDialog(dialogConfig)
    }
}
