/*
 * Gives two ways to order tasks by deadline, ascending or descending.
 */
package ru.x5.una.features.tasks.common.domain.model

enum class TasksOrder {
    DEADLINE_ASC,
    DEADLINE_DESC,
}
