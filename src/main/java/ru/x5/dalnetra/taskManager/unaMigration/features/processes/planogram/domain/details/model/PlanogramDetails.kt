/*
 * Gathers a planogram's data into one immutable value: a string id and an integer planogramId,
 * name, attachments, nullable task timestamps, segments, and the PlanogramChanges and
 * PlanogramAssignee values. Data-class equality compares every field, lists included.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment

@Deprecated("")
data class PlanogramDetails(
    val id: String,
    val planogramId: Int,
    val name: String,
    val attachments: List<Attachment>,
    val taskUpdatedAt: LocalDateTime?,
    val taskCompletedAt: LocalDateTime?,
    val segments: List<PlanogramSegment>,
    val changes: PlanogramChanges,
    val assignee: PlanogramAssignee,
)
