/*
 * Maps priority levels to integer ids 0 through 4, where lower ids go with more urgent levels, and
 * converts ids back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model

private const val CRITICAL_PRIORITY = 0

private const val CRITICAL_HIGH = 1

private const val CRITICAL_MEDIUM = 2

private const val CRITICAL_LOW = 3

private const val CRITICAL_VERY_LOW = 4

enum class Priority(val priorityId: Int) {
    CRITICAL(CRITICAL_PRIORITY),
    HIGH(CRITICAL_HIGH),
    MEDIUM(CRITICAL_MEDIUM),
    LOW(CRITICAL_LOW),
    VERY_LOW(CRITICAL_VERY_LOW);

    companion object {
        /**
         * Linear search over entries: of(2) returns MEDIUM, while an id outside 0–4 such as 5
         * makes first throw NoSuchElementException.
         */
        fun of(priorityId: Int): Priority =
            entries.first { it.priorityId == priorityId }
    }
}
