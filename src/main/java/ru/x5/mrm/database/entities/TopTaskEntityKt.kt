/*
 * Table and column names for the task_top table; JvmName fixes the Java class that holds these
 * constants as TopTaskEntityKt.
 */
@file:JvmName("TopTaskEntityKt")

package ru.x5.mrm.database.entities

const val DB_TOP_TASK_TABLE = "task_top"

const val DB_TOP_TASK_ID = "id"

const val DB_TOP_TASK_NAME = "name"

const val DB_TOP_TASK_TYPE_CODE = "type_code"

const val DB_TOP_TASK_TYPE_NAME = "type_name"

const val DB_TOP_TASK_TYPE_DESCRIPTION = "type_description"

const val DB_TOP_TASK_CREATED_AT = "created_at"

const val DB_TOP_TASK_UPDATED_AT = "updated_at"

const val DB_TOP_TASK_DEADLINE = "deadline"

const val DB_TOP_TASK_PRIORITY = "priority"

const val DB_TOP_TASK_SHORT_DESCRIPTION = "short_description"

const val DB_TOP_TASK_FULL_DESCRIPTION = "full_description"

/**
 * The state property is stored under this column name.
 */
const val DB_TOP_TASK_STATE = "status"

const val DB_TOP_TASK_CREATOR = "creator"

const val DB_TOP_TASK_DEPARTMENT = "department"

const val DB_TOP_TASK_INSTRUCTION = "instruction"

/**
 * Backs the assignedTo property, so that value lives in the employee_id column.
 */
const val DB_TOP_TASK_ASSIGNED_TO = "employee_id"
