/*
 * Holds one product stack for the expiration-date screen: its id, expiration date and time, an
 * optional quantity with its unit, and its stack state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model.TaskItemStackState

/**
 * Quantity is nullable, so a stack can exist without a known amount while its unit and state stay
 * set.
 */
data class UiExpirationDateProductStack(
    val id: String,
    val expirationDate: LocalDateTime,
    val quantity: Float?,
    val unit: ProductUnit,
    val state: TaskItemStackState
)
