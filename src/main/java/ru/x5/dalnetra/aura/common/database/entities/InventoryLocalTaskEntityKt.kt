/*
 * Holds the table and column names for the task table; the JvmName annotation names the JVM facade
 * class InventoryLocalTaskEntityKt instead of the default InventoryLocalTaskEntityKtKt that this
 * file name would give.
 */
@file:JvmName("InventoryLocalTaskEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/**
 * All of these names are internal, so code outside the module cannot use them. Changing any string
 * renames a stored table or column, which changes the database schema.
 */
internal const val DB_INVENTORY_LOCAL_TASK_TABLE = "inventory_local_task"
internal const val DB_INVENTORY_LOCAL_TASK_ID = "id"
/**
 * The documentId property maps to this remote_document_id column, so raw SQL must use the column
 * name.
 */
internal const val DB_INVENTORY_LOCAL_TASK_DOCUMENT_ID = "remote_document_id"
internal const val DB_INVENTORY_LOCAL_TASK_NAME = "name"
internal const val DB_INVENTORY_LOCAL_TASK_TYPE_CODE = "type_code"
internal const val DB_INVENTORY_LOCAL_TASK_TYPE_NAME = "type_name"
internal const val DB_INVENTORY_LOCAL_TASK_TYPE_DESCRIPTION = "type_description"
internal const val DB_INVENTORY_LOCAL_TASK_UPDATED_AT = "updated_at"
internal const val DB_INVENTORY_LOCAL_TASK_CREATED_AT = "created_at"
internal const val DB_INVENTORY_LOCAL_TASK_DEADLINE = "deadline"
internal const val DB_INVENTORY_LOCAL_TASK_PRIORITY = "priority"
internal const val DB_INVENTORY_LOCAL_TASK_SHORT_DESCRIPTION = "short_description"
internal const val DB_INVENTORY_LOCAL_TASK_FULL_DESCRIPTION = "full_description"
internal const val DB_INVENTORY_LOCAL_TASK_STATE = "state"
internal const val DB_INVENTORY_LOCAL_TASK_DEPARTMENT = "department"
internal const val DB_INVENTORY_LOCAL_TASK_INSTRUCTION = "instruction"
internal const val DB_INVENTORY_LOCAL_TASK_CREATOR = "creator"
internal const val DB_INVENTORY_LOCAL_TASK_ASSIGNED_TO = "assigned_to"
internal const val DB_INVENTORY_LOCAL_TASK_COMMENTS = "comments"
