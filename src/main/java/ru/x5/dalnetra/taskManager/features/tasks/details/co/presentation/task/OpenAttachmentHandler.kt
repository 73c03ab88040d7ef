/*
 * Forwards each attachment open tap unchanged to the wrapped callback; as a plain class, separate
 * instances never compare equal.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

private class OpenAttachmentHandler(
    private val onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
): (UiAttachmentItemData) -> Unit {
    override fun invoke(it: UiAttachmentItemData) = onOpenAttachmentClick(it)
}
