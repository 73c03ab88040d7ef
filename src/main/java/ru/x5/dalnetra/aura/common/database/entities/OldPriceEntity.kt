/*
 * Models one task row of the old-price migration table as an immutable data class, and names that
 * table and its columns as string constants. The properties follow the column constants in order,
 * though two names differ: id is stored in task_id and assignedTo in employee_id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

/**
 * Any use of the class triggers a deprecation warning, and the blank message names no replacement.
 */
@Deprecated(message = "")
data class OldPriceEntity(
    val id: String,
    val shortDescription: String,
    val typeCode: String,
    val typeName: String?,
    val typeDescription: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: Int,
    val fullDescription: String,
    val departmentId: Int,
    val state: String,
    val instruction: String?,
    val assignedTo: Int,
    val creator: Int?
)

const val DB_OLD_PRICE_TABLE = "una_migration_oldprice_table"
const val DB_OLD_PRICE_ID = "task_id"
const val DB_OLD_PRICE_SHORT_DESCRIPTION = "short_description"
const val DB_OLD_PRICE_TYPE_CODE = "type_code"
const val DB_OLD_PRICE_TYPE_NAME = "type_name"
const val DB_OLD_PRICE_TYPE_DESCRIPTION = "type_description"
/**
 * These two timestamp columns are camelCase while the rest are snake_case, so queries must use the
 * constants exactly as written.
 */
const val DB_OLD_PRICE_CREATED_AT = "createdAt"
const val DB_OLD_PRICE_UPDATED_AT = "updatedAt"
const val DB_OLD_PRICE_DEADLINE = "deadline"
const val DB_OLD_PRICE_PRIORITY = "priority"
const val DB_OLD_PRICE_FULL_DESCRIPTION = "full_description"
const val DB_OLD_PRICE_DEPARTMENT_ID = "department_id"
const val DB_OLD_PRICE_STATE = "state"
const val DB_OLD_PRICE_INSTRUCTION = "instruction"
const val DB_OLD_PRICE_ASSIGNED_TO = "employee_id"
const val DB_OLD_PRICE_CREATOR_ID = "creator"
