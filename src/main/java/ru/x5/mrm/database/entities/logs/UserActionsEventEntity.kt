package ru.x5.mrm.database.entities.logs

import java.time.LocalDateTime

/**
 * One logged user action, linked to its session by sessionId; location is optional.
 */
data class UserActionsEventEntity(
    val id: String,
    val sessionId: String,
    val time: LocalDateTime,
    val level: String,
    val event: String,
    val location: String? = null,
    val action: String
)
