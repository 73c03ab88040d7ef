/*
 * Groups one numbered segment's attachments with its list of planogram positions as a single
 * immutable value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment

@Deprecated("")
data class PlanogramSegment(
    val id: String,
    val number: Int,
    val attachments: List<Attachment>,
    val positions: List<PlanogramPosition>,
)
