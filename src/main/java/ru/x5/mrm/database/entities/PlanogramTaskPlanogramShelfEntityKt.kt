/*
 * Holds the table and column names for planogram task shelf rows as constants so that other code
 * can refer to them, and the JvmName annotation fixes the name of the Java class that holds them.
 */
@file:JvmName("PlanogramTaskPlanogramShelfEntityKt")

package ru.x5.mrm.database.entities

const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TABLE = "planogram_task_planogram_shelf"

const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_COMPOSITE_ID = "composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TASK_ID = "task_id"

const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PARENT_COMPOSITE_ID = "parent_composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PLANOGRAM_ID = "planogram_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_SEGMENT_ID = "segment_id"
