/*
 * Names the planogram task table, planogram_tasks, and its columns; most column names are the
 * snake_case form of their property names.
 */
@file:JvmName("PlanogramTaskEntityKt")

package ru.x5.mrm.database.entities

const val DB_PLANOGRAM_TASK_TABLE = "planogram_tasks"

const val DB_PLANOGRAM_TASK_ID = "id"
const val DB_PLANOGRAM_TASK_NAME = "name"
const val DB_PLANOGRAM_TASK_TYPE_CODE = "type_code"
const val DB_PLANOGRAM_TASK_TYPE_NAME = "type_name"
const val DB_PLANOGRAM_TASK_TYPE_DESCRIPTION = "type_description"
const val DB_PLANOGRAM_TASK_CREATED_AT = "created_at"
const val DB_PLANOGRAM_TASK_UPDATED_AT = "updated_at"
const val DB_PLANOGRAM_TASK_DEADLINE = "deadline"
const val DB_PLANOGRAM_TASK_PRIORITY = "priority"
const val DB_PLANOGRAM_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_PLANOGRAM_TASK_FULL_DESCRIPTION = "full_description"
const val DB_PLANOGRAM_TASK_STATE = "state"
const val DB_PLANOGRAM_TASK_CREATOR = "creator"
const val DB_PLANOGRAM_TASK_DEPARTMENT = "department"
const val DB_PLANOGRAM_TASK_INSTRUCTION = "instruction"
/**
 * The assignee property maps to executorId, the only camel-case column name here, so queries must
 * use this constant or that exact name.
 */
const val DB_PLANOGRAM_TASK_ASSIGNED_TO = "executorId"
