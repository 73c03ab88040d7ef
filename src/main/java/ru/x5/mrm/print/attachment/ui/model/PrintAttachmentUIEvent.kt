/*
 * User actions the print screen handles: going back, printing on a named printer, or loading an
 * attachment by id.
 */
package ru.x5.mrm.print.attachment.ui.model

sealed class PrintAttachmentUIEvent {

    object BackClick : PrintAttachmentUIEvent()

    class Print(
        val printerName: String,
    ) : PrintAttachmentUIEvent()

    class Load(
        val attachmentId: Int,
    ) : PrintAttachmentUIEvent()
}
