/*
 * Two modes for a task block, admin or employee.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

enum class TasksBlockMode {
    ADMIN,
    EMPLOYEE
}
