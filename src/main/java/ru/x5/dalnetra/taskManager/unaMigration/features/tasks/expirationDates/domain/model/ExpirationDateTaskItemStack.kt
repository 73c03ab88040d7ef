/*
 * Immutable record of one dated stack, with a recommended state and an optional actual state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * dateExpire is a LocalDateTime, which carries no time zone.
 */
@Deprecated("")
  data class ExpirationDateTaskItemStack(
    val id: String,

    val dateExpire: LocalDateTime,

    val recommendState: TaskItemStackState,

    val recommendQuantity: Float?,

    val state: TaskItemStackState?
)
