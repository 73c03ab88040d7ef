/*
 * Holds one stack record of an expiration-date task item: its ids, expiry date-time, recommended
 * state and quantity, and state.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class ExpirationDateTaskItemStackEntity(
    val id: String,
    val taskId: String,
    val itemId: String,

    val taskItemId: String,
    val dateExpire: LocalDateTime,

    val recommendState: String,
    val recommendQuantity: Float?,

    val state: String?
)
