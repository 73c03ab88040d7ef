package ru.x5.mrm.database.entities.logs

import java.time.LocalDateTime
import java.util.UUID

/**
 * One network state log record: id defaults to a new random UUID, date to the current local time,
 * and the radio metrics may stay null.
 */
data class NetworkStateLoggerEntryEntity(
    val id: String = UUID.randomUUID().toString(),
    val deviceType: String,
    val date: LocalDateTime = LocalDateTime.now(),
    val networkState: String,
    val appState: String,
    val signalStrength: Int? = null,
    val linkUpBandwidth: Int? = null,
    val linkDownBandwidth: Int? = null,
    val frequency: Int? = null,
)
