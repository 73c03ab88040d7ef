/*
 * Immutable planogram model whose attachments and segments default to empty lists when omitted.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

import ru.x5.mrm.core.model.Attachment

data class Planogram(
    val id: Int,
    val name: String?,
    val attachments: List<Attachment> = emptyList(),
    val segments: List<PlanogramSegment> = emptyList(),
)
