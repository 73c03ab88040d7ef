/*
 * Read-only planogram record grouping attachments and segments; merchCode and updatedAt may be
 * null.
 */
package ru.x5.mrm.planogram.placement.data.model

import java.time.LocalDateTime

class DataPlanogram(
    val id: String,
    val name: String,
    val merchCode: String?,
    val updatedAt: LocalDateTime?,
    val attachments: List<DataAttachment>,
    val segments: List<DataSegment>
)
