/*
 * Wraps the caller's print-attachment callback as a function object.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

internal class PrintAttachmentHandler(
    private val onPrintAttachmentClick: (UiAttachmentItemData) -> Unit
) :
    (UiAttachmentItemData) -> Unit {
    override fun invoke(attachment: UiAttachmentItemData) {
        // Forwards each attachment to the callback as it is.
        onPrintAttachmentClick.invoke(attachment)
    }
}
