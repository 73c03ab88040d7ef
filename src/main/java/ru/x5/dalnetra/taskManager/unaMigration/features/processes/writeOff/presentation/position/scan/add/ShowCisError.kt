/*
 * Shows an error dialog for a failed cis request. The text comes from the error itself, or from a
 * localized fallback when the error has none. The dialog offers a single OK button that closes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__ok
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__unknown_error

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.getStringBlocking

internal suspend fun DefaultPositionScanAddComponent.showCisError(error: LegacyHandledGkError) {
    // A null errorMessage falls back to the unknown-error resource, read through
    // getStringBlocking, while the button label below uses the suspending getString.
    val message =
        error.errorMessage ?: getStringBlocking(Res.string.features_write_off__unknown_error)
    // The buttons list holds exactly one entry, and its click only calls hideDialog, so closing
    // the dialog starts nothing else.
    showDialog(
        BaseScreenComponent.DialogConfig.Error(
            description = message,
            buttons = listOf(
                BaseScreenComponent.DialogConfig.Button(
                    text = getString(
                        Res.string.features_write_off__ok,
                    ),
                    onClick = { hideDialog() }),
            ),
        ),
    )
}
