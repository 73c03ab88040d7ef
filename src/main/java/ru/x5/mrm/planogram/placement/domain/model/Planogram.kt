/*
 * Planogram record with a nullable merch code and update time, plus attachment and segment lists.
 */
package ru.x5.mrm.planogram.placement.domain.model

import java.time.LocalDateTime

class Planogram(
    val id: String,
    val name: String,
    val merchCode: String?,
    val updatedAt: LocalDateTime?,
    val attachments: List<Attachment>,
    val segments: List<Segment>
)
