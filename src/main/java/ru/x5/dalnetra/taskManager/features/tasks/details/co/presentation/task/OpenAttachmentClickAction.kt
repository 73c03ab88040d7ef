/*
 * Forwards an attachment open request unchanged to the injected onOpenAttachmentClick callback,
 * adding no logic of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

internal class OpenAttachmentClickAction(
    private val onOpenAttachmentClick: (UiAttachmentItemData) -> Unit
) : (UiAttachmentItemData) -> Unit {
    override fun invoke(attachment: UiAttachmentItemData) {
        onOpenAttachmentClick(attachment)
    }
}
