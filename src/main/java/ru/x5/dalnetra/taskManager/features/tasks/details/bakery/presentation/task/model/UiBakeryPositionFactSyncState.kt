/*
 * Sync status of a position's fact: idle, pending or failed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model

enum class UiBakeryPositionFactSyncState {
    IDLE,
    PENDING,
    FAILED,
}
