/*
 * Five priority levels; CRITICAL has the lowest ordinal, NONE the highest.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model

enum class UnaMigrationTaskPriority {
    CRITICAL, HIGH, MEDIUM, LOW, NONE
}
