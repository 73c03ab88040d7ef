/*
 * Table and columns for planning task history. The entity's status is stored in the state column
 * and createdAt in created_at.
 */
@file:JvmName("PlanningTaskHistoryEntityKt")

package ru.x5.mrm.database.entities

const val PLANNING_TASK_HISTORY_TABLE = "planning_task_history"
const val PLANNING_TASK_HISTORY_ID = "id"
const val PLANNING_TASK_HISTORY_TASK_ID = "task_id"
const val PLANNING_TASK_HISTORY_CREATED_AT = "created_at"
const val PLANNING_TASK_HISTORY_STATE = "state"
