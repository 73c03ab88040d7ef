/*
 * Summarises a seal action by a count of seals instead of their numbers, with a nullable date and
 * the type kept as a raw string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
class DataSealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val sealCount: Int,
    val date: LocalDateTime?,
    val type: String
)
