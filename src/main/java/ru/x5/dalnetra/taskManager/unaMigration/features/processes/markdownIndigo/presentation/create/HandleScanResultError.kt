/*
 * Posts a handled error's message as a snackbar; the function is private, so only this file can
 * call it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

private fun DefaultMarkdownIndigoCreateApplicationComponent.handleScanResultError(it: LegacyHandledGkError) {
    postMessage(SnackbarMessage(it.errorMessage))
}
