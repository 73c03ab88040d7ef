/*
 * Enum of two reasons a price-check load can fail: generic or task busy.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

enum class PriceCheckLoadErrorReason {
    GENERIC,
    TASK_BUSY,
}
