/*
 * Describes one dated stack of a task item, with its recommended state and its actual state, which
 * may be null.
 */
package ru.x5.mrm.expirationDate.domain

import java.time.LocalDateTime

data class ExpirationDateTaskItemStack(
    val id: String,
    val dateExpire: LocalDateTime,
    val recommendState: TaskItemStackState,
    val recommendQuantity: Float?,
    val state: TaskItemStackState?
)
