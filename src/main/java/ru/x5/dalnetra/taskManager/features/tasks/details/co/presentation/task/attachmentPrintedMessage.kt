/*
 * Builds a localized message from one Compose string resource, with the file name and printer name
 * inserted.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import evmebex.features.tasks.details.co.presentation.generated.resources.Res
import evmebex.features.tasks.details.co.presentation.generated.resources.features_co_attachment_print_message

import org.jetbrains.compose.resources.getString

internal suspend fun attachmentPrintedMessage(
    fileName: String,
    printerName: String,
): String {
    // The two values fill the resource's format arguments in the order file name, then printer
    // name.
    return getString(
        Res.string.features_co_attachment_print_message,
        fileName,
        printerName
    )
}
