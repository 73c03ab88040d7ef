/*
 * Analytics events of the task list, each carrying its posted name.
 */
package ru.x5.mrm.managerTaskListGk.list

enum class TaskListGkAnalyticsEvent(val eventName: String) {
    OPEN_DETAIL("Сканирования марок для товаров внутренней маркировки")
}
