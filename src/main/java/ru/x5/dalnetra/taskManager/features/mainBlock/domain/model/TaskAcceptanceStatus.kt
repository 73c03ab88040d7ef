/*
 * Two-value status for task acceptance, either active or paused.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

enum class TaskAcceptanceStatus {
    ACTIVE,
    PAUSED
}
