/*
 * Holds the table name and column names of the regular task table as compile-time string
 * constants. Only the table name and the id, assigned-to and state column names are public, so
 * they are the only ones other files can use, for example inside query strings.
 */
package ru.x5.mrm.database.entities

/**
 * Renaming any of these values renames the table or a column in SQL, which an existing database
 * only picks up through a schema migration.
 */
const val REGULAR_TASK_TABLE = "regular_task_table"
const val REGULAR_TASK_ID = "regular_task_id"
private const val REGULAR_TASK_NAME = "regular_task_name"
private const val REGULAR_TASK_SHORT_DESCRIPTION = "regular_task_short_description"
private const val REGULAR_TASK_FULL_DESCRIPTION = "regular_task_full_description"
private const val REGULAR_TASK_PRIORITY = "regular_task_priority"
private const val REGULAR_TASK_TYPE = "regular_task_type"
private const val REGULAR_TASK_DEADLINE = "regular_task_deadline"
const val REGULAR_TASK_ASSIGNED_TO = "regular_task_assigned_to"
private const val REGULAR_TASK_CREATOR_ID = "regular_task_creator_id"
private const val REGULAR_TASK_DEPARTMENT_ID = "regular_task_department_id"
private const val REGULAR_TASK_INSTRUCTION = "regular_task_instruction"
const val REGULAR_TASK_STATE = "regular_task_state"
private const val REGULAR_TASK_UPDATED_AT = "regular_task_updated_at"
