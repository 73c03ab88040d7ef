/*
 * Reports a failed approval by posting a snackbar through the component, using the error's own
 * message text unchanged as its content.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

private suspend fun DefaultMarkdownIndigoEditApplicationComponent.showApproveError(
  error: LegacyHandledGkError,
) {
  postMessage(SnackbarMessage(message = error.errorMessage))
}
