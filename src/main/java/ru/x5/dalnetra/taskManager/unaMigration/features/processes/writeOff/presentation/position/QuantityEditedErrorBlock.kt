/*
 * Reacts to a failed quantity edit on a write-off position. It first clears the in-progress flag
 * and raises the error dialog flag. It then picks a path by error type: an unprocessable-content
 * error opens an error dialog through UnprocessableQuantityErrorDialogBlock, launched in the given
 * scope. Any other error shows an error snackbar whose retry button resubmits the same
 * QuantityEdited intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__try_again
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class QuantityEditedErrorBlock(
    private val component: DefaultWriteOffPositionComponent,
    private val scope: CoroutineScope,
    private val edited: WriteOffPositionComponent.Intent.QuantityEdited,
) {

    operator fun invoke(error: LegacyHandledGkError) {
        component.updateState {
            it.copy(positionData = it.positionData.copy(isWriteOffInProgress = false, isErrorDialogVisible = true))
        }
        // Only UnprocessableContent gets a dialog, and it is launched in scope rather than shown
        // inline.
        if (error is LegacyHandledGkError.UnprocessableContent) {
            scope.launch {
                UnprocessableQuantityErrorDialogBlock(
                    component = component,
                    error = error,
                ).invoke()
            }
        } else {
            // Indefinite duration keeps the snackbar open until retry is pressed; the retry
            // handler reruns handleQuantityEdited with the original intent and then hides the
            // snackbar, so a repeated failure comes back through this block.
            component.showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = error.errorMessage
                        ?: getStringBlocking(Res.string.features_write_off__unknown_error),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getStringBlocking(Res.string.features_write_off__try_again),
                            onClick = {
                                component.handleQuantityEdited(edited)
                                component.hideSnackbar()
                            }
                        )
                    ),
                ),
                snackbarDuration = SnackbarDuration.Indefinite,
            )
        }
    }
}
