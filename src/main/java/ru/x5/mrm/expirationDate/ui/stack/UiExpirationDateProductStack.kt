/*
 * Holds one stack of a product for display: its id, expiration date and time, an optional quantity
 * with its unit, and its state.
 */
package ru.x5.mrm.expirationDate.ui.stack

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.expirationDate.domain.TaskItemStackState

data class UiExpirationDateProductStack(
    val id: String,
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val unit: ProductUnit,
    val state: TaskItemStackState,
)
