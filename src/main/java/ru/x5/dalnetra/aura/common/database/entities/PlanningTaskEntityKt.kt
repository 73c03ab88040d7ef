/*
 * Names the planning task table and its columns.
 */
@file:JvmName("PlanningTaskEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_PLANNING_TASK_TABLE = "planning_task"
const val PLANNING_TASK_ID = "id"
const val PLANNING_TASK_EMPLOYEE_ID = "employee_id"
/**
 * The employee date constant names a column called just date.
 */
const val PLANNING_TASK_EMPLOYEE_DATE = "date"
const val PLANNING_TASK_NAME = "name"
const val PLANNING_TASK_DESCRIPTION = "description"
/**
 * The IS_PAST constant names the column is_active, so the constant name and the stored column name
 * differ.
 */
const val PLANNING_TASK_IS_PAST = "is_active"
