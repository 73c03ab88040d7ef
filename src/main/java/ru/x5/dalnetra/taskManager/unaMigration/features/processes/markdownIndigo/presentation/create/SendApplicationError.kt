/*
 * Shows a handled error to the user by posting its errorMessage as a snackbar message; it is
 * private to this file.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

private fun DefaultMarkdownIndigoCreateApplicationComponent.sendApplicationError(it: LegacyHandledGkError) {
	postMessage(SnackbarMessage(it.errorMessage))
}
