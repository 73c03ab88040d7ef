/*
 * Holds one planogram for display: a numeric id, an optional name, and attachment and segment
 * lists that default to empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

data class UiPlanogram(
    val id: Int,
    val name: String?,
    val attachments: List<UiAttachmentItemData> = listOf(),
    val segments: List<UiPlanogramSegment> = listOf()
)
