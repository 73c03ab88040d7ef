/*
 * Detailed view of one seal action with its seal numbers, employee name, non-null timestamp, raw
 * string type, photo strings and an empty-body flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
class DataSealActionDetails(
    val id: String,
    val accompanyingSheetNumber: String?,
    val date: LocalDateTime,
    val sealNumbers: List<String>,
    val employeeName: String,
    val type: String,
    val isEmptyBody: Boolean,
    val photos: List<String>,
)
