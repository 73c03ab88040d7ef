/*
 * Holds one cached inventory task row as an immutable data class, with constants for the table and
 * key column names. The task assignee and the employee who finished the first count are nullable
 * TaskAssigneeEntity values.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

const val LOCAL_INVENTORY_TASK_CACHE_TABLE = "local_inventory_tasks"
const val LOCAL_INVENTORY_TASK_ID = "task_id"
/**
 * Column name for the id of the employee held in countFinishedFirstEmployee.
 */
const val LOCAL_INVENTORY_COUNT_FINISHED_FIRST_EMPLOYEE_ID = "count_finished_first_employee_id"

/**
 * The deadline is a nullable LocalDateTime, while the update time is a Long count of milliseconds.
 */
data class LocalInventoryTaskCacheEntity(
    val taskId: String,
    val inventoryId: String,
    val title: String,
    val departmentName: String?,
    val categoryDescription: String?,
    val taskPriority: String,
    val taskState: String,
    val origin: String,
    val instruction: String?,
    val deadLine: LocalDateTime?,
    val substatus: String,
    val updatedAtMillis: Long,
    val taskAssignee: TaskAssigneeEntity?,
    val countFinishedFirstEmployee: TaskAssigneeEntity?,
) {
    companion object {
        const val TASK_ID_COLUMN = LOCAL_INVENTORY_TASK_ID
    }
}
