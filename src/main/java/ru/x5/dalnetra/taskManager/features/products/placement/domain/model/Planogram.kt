/*
 * Holds a planogram with Attachment and Segment lists, where merchCode and updatedAt may be null.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

import kotlinx.datetime.LocalDateTime

class Planogram(
    val id: String,
    val name: String,
    val merchCode: String?,
    val updatedAt: LocalDateTime?,
    val attachments: List<Attachment>,
    val segments: List<Segment>
)
