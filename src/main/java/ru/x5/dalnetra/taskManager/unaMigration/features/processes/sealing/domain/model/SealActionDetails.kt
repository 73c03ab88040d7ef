/*
 * Detailed seal action with a typed SealActionType; as a data class it gets value equality and
 * copy over all eight fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

data class SealActionDetails(
    val id: String,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>,
    val employeeName: String,
    val type: SealActionType,
    val photos: List<String>,
    val isEmptyBody: Boolean,
    val date: LocalDateTime,
)
