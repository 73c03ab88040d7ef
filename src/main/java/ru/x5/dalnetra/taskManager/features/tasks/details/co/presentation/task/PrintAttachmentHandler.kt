/*
 * Forwards each attachment print tap unchanged to the wrapped callback, adding no filtering,
 * mapping or state of its own.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

private class PrintAttachmentHandler(
    private val onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
): (UiAttachmentItemData) -> Unit {
    override fun invoke(it: UiAttachmentItemData) = onPrintAttachmentClick(it)
}
