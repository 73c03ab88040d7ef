/*
 * Lists the three actions the UI can assign to an expiring stack.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model

enum class UiExpirationAction {
    MARKDOWN, WRITE_OFF, DISCOUNT
}
