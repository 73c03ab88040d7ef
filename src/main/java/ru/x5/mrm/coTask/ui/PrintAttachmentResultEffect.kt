/*
 * Reports a printed attachment's filename and printer name to the task screen, then clears the
 * result.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.coTask.ui.model.COTaskUIEvent
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.print.attachment.ui.model.PrintAttachmentScreenResult

internal fun printAttachmentResultEffect(
    screen: COTaskScreen,
    result: Any?,
    manager: ResultManager,
    key: String?
) {
    result?.let {
        // A result of any other type throws here.
        it as PrintAttachmentScreenResult
        screen.postEvent(COTaskUIEvent.AttachmentPrinted(it.filename, it.printerName))
    }
    manager.clearResult(key ?: PrintAttachmentScreenResult::class.java.canonicalName!!)
}
