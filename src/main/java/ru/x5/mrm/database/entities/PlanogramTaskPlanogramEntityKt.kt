/*
 * Holds the table and column names for the task-planogram table, and JvmName keeps the Java facade
 * class from becoming PlanogramTaskPlanogramEntityKtKt.
 */
@file:JvmName("PlanogramTaskPlanogramEntityKt")

package ru.x5.mrm.database.entities

const val DB_PLANOGRAM_TASK_PLANOGRAM_TABLE = "planogram_task_planogram"
const val DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID = "task_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_NAME = "name"
const val DB_PLANOGRAM_TASK_PLANOGRAM_COMPOSITE_ID = "composite_id"
