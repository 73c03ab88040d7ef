/*
 * Turns failures from task operations into user feedback on this screen. A poll-status failure or
 * a task-service HTTP error becomes a warning route built from the error's own title and text,
 * with resource strings as fallbacks. A 422 reporting an already-assigned task first reloads the
 * data, then shows the reassign dialog. Any other error moves a loading content state to an error
 * state and can show an error snackbar. Resource strings come from the suspending getString, so
 * every handler must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__default_error_title
import evmebex.features.tasks.details.local.presentation.generated.resources.features_tasks_details_local_inventory__unknown_error_text
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_close
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksOperationCode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.error.toLocalInventoryTransactionError
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusFailureException
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class DefaultLocalInventoryTaskComponent : DefaultBaseScreenComponent<Intent, State, Effect, Route>(), LocalInventoryTaskComponent {

    /**
     * Maps the failure through toLocalInventoryTransactionError, passing the default title,
     * unknown-error description and close label as fallbacks. It then routes a warning built from
     * the mapped text and title.
     */
    private suspend fun handlePollStatusException(pollStatusFailureException: PollStatusFailureException) {
        val closeButtonText = getString(Res.string.local_inventory_close)
        pollStatusFailureException.toLocalInventoryTransactionError(
            errorTitle = getString(Res.string.features_tasks_details_local_inventory__default_error_title),
            errorDescription = getString(Res.string.features_tasks_details_local_inventory__unknown_error_text),
            closeButtonText = getString(Res.string.local_inventory_close),
        ).run {
            // Both callbacks are empty, so pressing the button or dismissing the warning starts no
            // further work from this component.
            route(
                Route.Warning(
                    warningText = text,
                    buttonText = closeButtonText,
                    warningTitle = title,
                    onButtonClick = {},
                    onDismiss = {},
                )
            )
        }
    }

    private suspend fun handleAuraTaskHttpError(auraTasksHttpError: AuraTasksException) {
        // Only the pair of HTTP 422 and TASK_ALREADY_ASSIGNED gets special handling. For example,
        // a 422 with another operation code, or a 500, falls through to the generic warning.
        when (auraTasksHttpError.httpCode) {
            422 -> {
                if (auraTasksHttpError.operationCode == AuraTasksOperationCode.TASK_ALREADY_ASSIGNED) {
                    // join suspends until the replacing reload has finished, so the reassign
                    // dialog appears over refreshed data rather than the state that caused the
                    // conflict.
                    loadData(replace = true).join()
                    showReassignDialog()
                } else {
                    handleOtherAuraHttpError(auraTasksHttpError)
                }
            }

            else -> {
                handleOtherAuraHttpError(auraTasksHttpError)
            }
        }
    }

    private suspend fun handleOtherAuraHttpError(auraTasksHttpError: AuraTasksException) {
        val title = auraTasksHttpError.title
        // The server title is used as it is, but a null description falls back to the
        // unknown-error text.
        val text = auraTasksHttpError.description
            ?: getString(Res.string.features_tasks_details_local_inventory__unknown_error_text)
        val buttonText = getString(Res.string.local_inventory_close)

        route(
            Route.Warning(
                warningText = text,
                buttonText = buttonText,
                warningTitle = title,
                onButtonClick = {},
                onDismiss = {},
            )
        )
    }

    private suspend fun handleOtherErrors(err: Throwable, showErrorSnackBar: Boolean = true) {
        // Only a Loading state is replaced, so content already on screen is not overwritten. Any
        // data held so far is carried into the Error. The cast yields null for a Throwable that is
        // not an Exception.
        if (state.value.contentState is DataState.Loading) {
            updateStateBy {
                copy(
                    contentState = DataState.Error(err as? Exception, contentState.dataOrNull())
                )
            }
        }

        // The snackbar does not depend on whether the state changed, so callers can record the
        // error silently by passing false.
        if (showErrorSnackBar) {
            showUniversalErrorSnackBar()
        }
    }

    /**
     * A null text falls back to the default error message.
     */
    private suspend fun showUniversalErrorSnackBar(text: String? = null) {
        showSnackbar(
            SnackbarProperties(
                type = SnackbarProperties.Type.ERROR,
                text = text ?: getString(Res.string.features_tasks_details_local_inventory__default_error_text),
            )
        )
    }
}
