/*
 * Shows an error dialog for unprocessable content. It uses the error's own message, or the
 * unknown-error text when the message is null. The single OK button closes the dialog through the
 * component's hideDialog.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.getStringBlocking

/**
 * This must run in a coroutine because the button label comes from the suspending getString. The
 * error handler therefore launches it instead of calling it directly.
 */
internal suspend fun showUnprocessableContentError(
    component: DefaultPositionScanDeleteComponent,
    error: LegacyHandledGkError.UnprocessableContent
) {
    component.showDialog(
        DialogConfig.Error(
            description = error.errorMessage ?: getStringBlocking(
                Res.string.features_write_off__unknown_error
            ),
            buttons = listOf(
                DialogConfig.Button(
                    text = getString(Res.string.features_write_off__ok),
                    onClick = component::hideDialog
                )
            )
        )
    )
}
