/*
 * Marks whether a task product has been sent or not.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product

enum class LocalInventoryTaskProductSyncStatus {
    SENT,
    NOT_SENT
}
