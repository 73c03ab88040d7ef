/*
 * Domain planogram with an id and an optional name; attachments and segments default to empty
 * lists rather than null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment

data class UnaMigrationPlanogram(
    val id: Int,
    val name: String?,
    val attachments: List<Attachment> = emptyList(),
    val segments: List<UnaMigrationPlanogramSegment> = emptyList(),
)
