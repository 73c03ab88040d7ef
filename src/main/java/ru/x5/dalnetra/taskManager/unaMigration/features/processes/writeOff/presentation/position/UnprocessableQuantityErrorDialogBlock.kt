/*
 * Shows an error dialog for an unprocessable quantity error. The dialog text is the error's own
 * message, or the generic unknown-error text when that message is null. Its single OK button only
 * hides the dialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError

internal class UnprocessableQuantityErrorDialogBlock(
    private val component: DefaultWriteOffPositionComponent,
    private val error: LegacyHandledGkError,
) {

    operator fun invoke() {
        val message = error.errorMessage
            ?: getStringBlocking(Res.string.features_write_off__unknown_error)
        // Closing the dialog calls nothing but hideDialog, so the isErrorDialogVisible flag that
        // the caller set in positionData is left as it was.
        component.showDialog(
            BaseScreenComponent.DialogConfig.Error(
                customTextError = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getStringBlocking(Res.string.features_write_off__ok),
                        onClick = { component.hideDialog() },
                    )
                ),
            )
        )
    }
}
