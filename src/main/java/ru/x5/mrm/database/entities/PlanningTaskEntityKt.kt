/*
 * Column names for planning tasks. The stored strings differ from the constant names: the id
 * column is uid and the past flag is isExecuted.
 */
@file:JvmName("PlanningTaskEntityKt")

package ru.x5.mrm.database.entities

const val PLANNING_TASK_TABLE = "planning_task"
const val PLANNING_TASK_ID = "uid"
const val PLANNING_TASK_EMPLOYEE_ID = "employee_id"
/**
 * Despite the EMPLOYEE_DATE name, the column is just date.
 */
const val PLANNING_TASK_EMPLOYEE_DATE = "date"
const val PLANNING_TASK_NAME = "name"
const val PLANNING_TASK_DESCRIPTION = "description"
const val PLANNING_TASK_IS_PAST = "isExecuted"
