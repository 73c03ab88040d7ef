/*
 * Holds the header state of a planogram details screen: a completion flag, assignee text,
 * attachment items and photos kept as strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData

data class UiPlanogramHeaderData(
    val isCompleted: Boolean,
    val assignee: String,
    val attachments: List<UiAttachmentItemData>,
    val photos: List<String>
)
