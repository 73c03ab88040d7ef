package ru.x5.mrm.database.entities.logs

import java.time.LocalDateTime

/**
 * A user action session with its status and start time; lastEventTime may be null.
 */
data class UserActionsEventsSessionEntity(
    val id: String,
    val status: String,
    val sessionStartTime: LocalDateTime,
    val lastEventTime: LocalDateTime?
)
