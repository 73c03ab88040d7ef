/*
 * Holds a bakery task's planned and actual totals, a blocked flag and an optional start SLA.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.domain.model

data class Bakery(
    val factTotal: Int?,
    val planTotal: Int,
    val isBlocked: Boolean,
    val startSla: StartSla?
)
