package ru.x5.mrm.database.entities

import java.time.LocalDateTime

/**
 * creator and instruction are the only nullable fields. Every other value must be present.
 */
class ExpirationDateEntity(
    val id: String,
    val name: String,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val priority: Int,
    val deadline: LocalDateTime,
    val shortDescription: String,
    val fullDescription: String,
    val state: String,
    val creator: Int?,
    val assignedTo: Int,
    val departmentId: Int,
    val instruction: String?
)

const val DB_EXPIRATION_DATE_TABLE = "expiration_date"
const val DB_EXPIRATION_DATE_ID = "id"
/**
 * Private constants are visible only in this file. Only the table name, id, state and assignedTo
 * are usable elsewhere.
 */
private const val DB_EXPIRATION_DATE_NAME = "name"
/**
 * These two column names and assignedTo are camelCase, unlike the snake_case used by the other
 * columns, so queries must match this exact spelling.
 */
private const val DB_EXPIRATION_DATE_CREATED_AT = "createdAt"
private const val DB_EXPIRATION_DATE_UPDATED_AT = "updatedAt"
private const val DB_EXPIRATION_DATE_PRIORITY = "priority"
private const val DB_EXPIRATION_DATE_DEADLINE = "deadline"
private const val DB_EXPIRATION_DATE_SHORT_DESCRIPTION = "short_description"
private const val DB_EXPIRATION_DATE_FULL_DESCRIPTION = "full_description"
const val DB_EXPIRATION_DATE_STATE = "state"
private const val DB_EXPIRATION_DATE_CREATOR = "creator"
const val DB_EXPIRATION_DATE_ASSIGNED_TO = "assignedTo"
private const val DB_EXPIRATION_DATE_DEPARTMENT_ID = "department_id"
private const val DB_EXPIRATION_DATE_INSTRUCTION = "instruction"
