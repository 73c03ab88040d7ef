/*
 * UI model of a planogram; the attachment and segment lists default to empty.
 */
package ru.x5.mrm.task.planogram.v2.ui.model

import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData

data class UiPlanogram(
    val id: Int,
    val name: String?,
    val attachments: List<UiAttachmentItemData> = listOf(),
    val segments: List<UiPlanogramSegment> = listOf()
)
