/*
 * Holds a planogram's id and name, a nullable merchCode and updatedAt, and its lists of
 * DataAttachment and DataSegment.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

import kotlinx.datetime.LocalDateTime

class DataPlanogram(
    val id: String,
    val name: String,
    val merchCode: String?,
    val updatedAt: LocalDateTime?,
    val attachments: List<DataAttachment>,
    val segments: List<DataSegment>
)
