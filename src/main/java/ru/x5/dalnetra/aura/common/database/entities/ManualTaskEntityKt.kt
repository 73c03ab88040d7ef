/*
 * Defines the manual task table and column names as compile-time constants, which lets them appear
 * inside Room annotation arguments and query strings. The JvmName sets the generated Java class
 * name to ManualTaskEntityKt, so Java callers reach the constants under that name.
 */
@file:JvmName("ManualTaskEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/**
 * Changing any of these strings renames a table or column in the Room schema, and databases
 * already on a device then need a migration to match.
 */
const val DB_MANUAL_TASK_TABLE = "manual_tasks"
const val DB_MANUAL_TASK_ID = "task_id"
const val DB_MANUAL_TASK_NAME = "name"
const val DB_MANUAL_TASK_TYPE_CODE = "type_code"
const val DB_MANUAL_TASK_TYPE_NAME = "type_name"
const val DB_MANUAL_TASK_TYPE_DESCRIPTION = "type_description"
const val DB_MANUAL_TASK_CREATED_AT = "created_at"
const val DB_MANUAL_TASK_UPDATED_AT = "updated_at"
const val DB_MANUAL_TASK_DEADLINE = "deadline"
const val DB_MANUAL_TASK_PRIORITY = "priority"
const val DB_MANUAL_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_MANUAL_TASK_FULL_DESCRIPTION = "full_description"
const val DB_MANUAL_TASK_STATE = "state"
const val DB_MANUAL_TASK_CREATOR = "creator"
const val DB_MANUAL_TASK_DEPARTMENT = "department"
const val DB_MANUAL_TASK_INSTRUCTION = "instruction"
const val DB_MANUAL_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"
const val DB_MANUAL_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"
const val DB_MANUAL_TASK_IS_REVIEW_REQUIRED = "is_review_required"
/**
 * The assignedTo property is stored under this column, so the Kotlin name and the SQL name differ,
 * and queries must use this column name rather than the property name.
 */
const val DB_MANUAL_TASK_ASSIGNED_TO = "executor_employee_id"
const val DB_MANUAL_TASK_IS_AUTO_CLOSEABLE = "is_auto_closeable"
const val DB_MANUAL_TASK_RESPONSE_TYPE = "response_type"
const val DB_MANUAL_TASK_RECEIPT_DOCUMENT_NUMBER = "receipt_document_number"
const val DB_MANUAL_TASK_PALLET_NUMBER = "pallet_number"
const val DB_MANUAL_TASK_ORDER_ID = "order_id"
const val DB_MANUAL_TASK_CLOSE_TASK_ITEMS_PERCENT = "close_task_items_percent"
const val DB_MANUAL_TASK_AFFORDANCES_JSON = "affordances_json"
