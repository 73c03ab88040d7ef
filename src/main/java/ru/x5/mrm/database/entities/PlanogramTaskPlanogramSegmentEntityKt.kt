/*
 * Column and table names for the task planogram segment table, all in snake_case; @file:JvmName
 * sets the Java facade class name.
 */
@file:JvmName("PlanogramTaskPlanogramSegmentEntityKt")

package ru.x5.mrm.database.entities

const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_COMPOSITE_ID = "composite_id"
/**
 * The position table also has a column named id, so a query joining the two tables must qualify it
 * with the table name.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PARENT_COMPOSITE_ID = "parent_composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PLANOGRAM_ID = "planogram_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TABLE = "planogram_task_planogram_segment"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TASK_ID = "task_id"
