/*
 * Pairs an SLA status with its due time, which is kept as unparsed text.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

data class StartSla(
    val status: SlaStatus,
    val dueAt: String
)
