/*
 * Pairs one date-time with the seal actions grouped under it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDateTime

class SealActionsWithDate(
    val date: LocalDateTime,
    val sealActions: List<SealAction>
)
