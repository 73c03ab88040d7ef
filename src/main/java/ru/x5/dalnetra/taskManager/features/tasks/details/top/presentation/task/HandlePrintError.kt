/*
 * Decides what follows a failed print request: an unprocessable-content error either sends the
 * item to the print queue or opens an error dialog. Every other error is rethrown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint

private suspend fun handlePrintError(
    component: DefaultTopTaskComponent,
    wrapper: TopTaskItemForPrint,
    unprintableErrorCodes: List<String>,
    error: LegacyHandledGkError
) {
    if (error is LegacyHandledGkError.UnprocessableContent) {
        // Single printing is not available: the item goes to the print queue instead
        if (error.errorCode == "SINGLE_PRINTING_UNAVAILABLE") {
            val message = runBlocking { promoPrintQueueMessage(component) }
            component.addToPrintQueue(wrapper, message)
            return
        } else if (unprintableErrorCodes.contains(error.errorCode)) {
            // Codes in unprintableErrorCodes get a dialog, with a fixed fallback text when the
            // message is null.
            component.showErrorDialog(error.errorMessage ?: "\u2014")
            return
        }
    }
    // Other error types and unmatched codes end here and propagate the underlying throwable.
    throw error.throwable
}
