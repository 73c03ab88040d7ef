/*
 * Defines the task state strings used both inside `TaskDao` SQL and as the default state list for
 * its queries.
 */
@file:JvmName("TaskDaoKt")

package ru.x5.dalnetra.aura.common.database.dao

const val TASK_READY_STATE = "ready"
const val TASK_COMPLETED_STATE = "completed"
const val TASK_IMPOSSIBLE_STATE = "impossible"
/**
 * Holds the same three states as the literals in `TaskDao`'s delete queries, so changing one
 * without the other breaks the open and completed split.
 */
val COMPLETED_STATE_LIST: List<String> =
    arrayListOf(TASK_READY_STATE, TASK_COMPLETED_STATE, TASK_IMPOSSIBLE_STATE)
