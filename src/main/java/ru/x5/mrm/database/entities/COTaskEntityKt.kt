/*
 * Holds the table and column names for cotask, shared by the entity's annotations and by any query
 * text built from them. Changing a value here changes the stored schema.
 */
package ru.x5.mrm.database.entities

const val DB_CO_TASK_TABLE = "cotask"
const val DB_CO_TASK_ID = "id"
const val DB_CO_TASK_NAME = "name"
const val DB_CO_TASK_TYPE_CODE = "type_code"
const val DB_CO_TASK_TYPE_NAME = "type_name"
const val DB_CO_TASK_TYPE_DESCRIPTION = "type_description"
const val DB_CO_TASK_CREATED_AT = "created_at"
const val DB_CO_TASK_UPDATED_AT = "updated_at"
const val DB_CO_TASK_DEADLINE = "deadline"
const val DB_CO_TASK_PRIORITY = "priority"
const val DB_CO_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_CO_TASK_FULL_DESCRIPTION = "full_description"
const val DB_CO_TASK_STATE = "state"
const val DB_CO_TASK_CREATOR = "creator"
const val DB_CO_TASK_DEPARTMENT = "department"
const val DB_CO_TASK_INSTRUCTION = "instruction"
const val DB_CO_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"
const val DB_CO_TASK_ATTACHMENTS_MIN_COUNT = "attachments_min_count"
const val DB_CO_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"
const val DB_CO_TASK_IS_POSITIONAL_COMMENTARY_REQUIRED = "is_positional_commentary_required"
const val DB_CO_TASK_IS_SCAN_REQUIRED = "is_scan_required"
/**
 * The assignee column is named employee_id, not assigned_to as in the claim table, so SQL against
 * cotask must use this value.
 */
const val DB_CO_TASK_ASSIGNED_TO = "employee_id"
