/*
 * Defines an immutable record of a top task, with its timestamps, priority, state and person ids,
 * plus string constants naming a table and columns that mirror the record's properties in
 * snake_case. Only typeName, typeDescription, creator and instruction are nullable.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * Every use site gets a deprecation warning, and the empty message offers no replacement.
 */
@Deprecated("")
data class TopTaskEntity(
    val id: String,
    val name: String,
    val typeCode: String,
    val typeName: String?,
    val typeDescription: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: Int,
    val shortDescription: String,
    val fullDescription: String,
    val state: String,
    val creator: Int?,
    val department: Int,
    val instruction: String?,
    val assignedTo: Int,
)

internal const val DB_TOP_TASK_TABLE = "top_task"
internal const val DB_TOP_TASK_ID = "id"
internal const val DB_TOP_TASK_NAME = "name"
internal const val DB_TOP_TASK_TYPE_CODE = "type_code"
internal const val DB_TOP_TASK_TYPE_NAME = "type_name"
internal const val DB_TOP_TASK_TYPE_DESCRIPTION = "type_description"
internal const val DB_TOP_TASK_CREATED_AT = "created_at"
internal const val DB_TOP_TASK_UPDATED_AT = "updated_at"
internal const val DB_TOP_TASK_DEADLINE = "deadline"
internal const val DB_TOP_TASK_PRIORITY = "priority"
internal const val DB_TOP_TASK_SHORT_DESCRIPTION = "short_description"
internal const val DB_TOP_TASK_FULL_DESCRIPTION = "full_description"
internal const val DB_TOP_TASK_STATE = "state"
internal const val DB_TOP_TASK_CREATOR = "creator"
internal const val DB_TOP_TASK_DEPARTMENT = "department"
internal const val DB_TOP_TASK_INSTRUCTION = "instruction"
/**
 * This is the only column name that does not follow its property's name: assignedTo maps to
 * executor_id.
 */
internal const val DB_TOP_TASK_ASSIGNED_TO = "executor_id"
