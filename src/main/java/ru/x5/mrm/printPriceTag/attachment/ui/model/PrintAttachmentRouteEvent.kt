/*
 * Navigation results of the attachment screen: print an attachment on a named printer, open an
 * attachment, or close.
 */
package ru.x5.mrm.printPriceTag.attachment.ui.model

sealed class PrintAttachmentRouteEvent {
    class Print(
        val attachmentId: Int,
        val printerName: String
    ) : PrintAttachmentRouteEvent()

    class Open(
        val attachmentId: Int
    ) : PrintAttachmentRouteEvent()

    object Close : PrintAttachmentRouteEvent()
}
