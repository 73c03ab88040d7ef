/*
 * Navigation outcomes of the print screen: either go back, or report which attachment was printed
 * and on which printer.
 */
package ru.x5.mrm.print.attachment.ui.model

sealed class PrintAttachmentRouteEvent {

    object Back : PrintAttachmentRouteEvent()
    class Printed(
        val attachmentId: Int,
        val filename: String,
        val printerName: String,
    ) : PrintAttachmentRouteEvent()
}
