/*
 * Names the planning task history table and its columns.
 */
@file:JvmName("PlanningTaskHistoryEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PLANNING_TASK_HISTORY_TABLE = "planning_task_history"
const val PLANNING_TASK_HISTORY_ID = "id"
const val PLANNING_TASK_HISTORY_TASK_ID = "task_id"
const val PLANNING_TASK_HISTORY_CREATED_AT = "created_at"
/**
 * The status field of PlanningTaskHistoryEntity is stored in the column named state, not status.
 */
const val PLANNING_TASK_HISTORY_STATE = "state"
