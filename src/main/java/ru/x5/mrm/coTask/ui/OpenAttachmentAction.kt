/*
 * Wraps a handler as a function object that passes each attachment it receives straight to that
 * handler.
 */
package ru.x5.mrm.coTask.ui

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

internal class OpenAttachmentAction(
    private val onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
) : (UiAttachmentItemData) -> Unit {
    override fun invoke(attachment: UiAttachmentItemData) {
        onOpenAttachmentClick.invoke(attachment)
    }
}
