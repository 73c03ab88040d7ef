/*
 * Handles a failed deletion of an externally marked CIS. It first moves the screen data to the
 * error state, then chooses how to show the error by its type. Unprocessable content opens a
 * dialog built in a new coroutine, because that builder suspends. Any other error opens an error
 * snackbar, and its retry button starts the deletion again for the same code.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.getStringBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.DeleteScanScreenData

internal fun handleDeleteExternalMarkingCisError(
    component: DefaultPositionScanDeleteComponent,
    scope: CoroutineScope,
    cis: String,
    error: LegacyHandledGkError
) {
    // updateState is an extension declared inside the component
    with(component) {
        // This runs before the branch below, so every error type leaves the delete screen data at
        // Error.
        component.updateState { prevState ->
            prevState.copy(deleteScanScreenData = DeleteScanScreenData.Error)
        }
    }
    when (error) {
        is LegacyHandledGkError.UnprocessableContent -> {
            scope.launch {
                showUnprocessableContentError(component = component, error = error)
            }
        }
        else -> {
            // The title falls back to the unknown-error text when the error has no message.
            component.showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = error.errorMessage ?: getStringBlocking(
                        Res.string.features_write_off__unknown_error
                    ),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = {
                                scope.launch {
                                    // The retry reuses the captured cis and launches in the same
                                    // scope, so it does not start once that scope is cancelled.
                                    component.deleteExternalMarkingCis(cis = cis)
                                }
                            }
                        )
                    )
                )
            )
        }
    }
}
