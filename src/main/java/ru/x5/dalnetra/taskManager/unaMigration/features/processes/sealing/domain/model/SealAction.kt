/*
 * Summarises a seal action with a typed SealActionType instead of a raw string, and isPending is
 * false unless the caller passes it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

class SealAction(
    val id: String,
    val accompanyingSheetNumber: String?,
    val date: LocalDateTime?,
    val sealCount: Int,
    val type: SealActionType,
    val isPending: Boolean = false
)
