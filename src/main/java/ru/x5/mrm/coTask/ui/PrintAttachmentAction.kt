/*
 * Wraps the print handler as a function object, forwarding each received attachment unchanged to
 * that handler.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

internal class PrintAttachmentAction(
    private val onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
) : (UiAttachmentItemData) -> Unit {
    override fun invoke(attachment: UiAttachmentItemData) {
        onPrintAttachmentClick.invoke(attachment)
    }
}
