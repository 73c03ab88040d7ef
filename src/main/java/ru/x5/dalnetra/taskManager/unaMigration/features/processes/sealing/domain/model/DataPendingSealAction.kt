/*
 * Holds one seal action record with its seal numbers, employee name, timestamp, type as a raw
 * string, photo strings and an empty-body flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
class DataPendingSealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val employeeName: String,
    val sealNumbers: List<String>,
    val date: LocalDateTime,
    val type: String,
    val photos: List<String>,
    val isEmptyBody: Boolean,
)
