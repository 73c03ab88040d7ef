/*
 * Task states, with UNKNOWN added and READY ordered after REVIEW.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

enum class UnaMigrationTaskState {
    NEW, PROGRESS, REOPENED, PAUSE, REVIEW, READY, COMPLETED, OVERDUE, IMPOSSIBLE, UNKNOWN
}
