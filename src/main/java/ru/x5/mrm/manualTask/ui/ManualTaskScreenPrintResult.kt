/*
 * Reports a printed attachment to the manual task screen with its file and printer names, then
 * clears the stored result.
 */
package ru.x5.mrm.manualTask.ui

import ru.x5.mrm.manualTask.ui.model.ManualTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult

internal fun ResultManager.handlePrintResult(
    result: Any?,
    key: String?,
    screen: ManualTaskScreen,
) {
    if (result != null) {
        result as PrintAttachmentScreenResult
        screen.postEvent(ManualTaskUIEvent.AttachmentPrinted(result.filename, result.printerName))
    }
    // A null key falls back to the result class's canonical name.
    clearResult(key ?: PrintAttachmentScreenResult::class.java.canonicalName)
}
