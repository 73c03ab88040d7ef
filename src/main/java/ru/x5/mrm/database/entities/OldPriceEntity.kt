/*
 * Describes the Room table holding old-price tasks, one row per string task id, along with the
 * column-name constants it uses.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * The three LocalDateTime columns need a type converter registered on the database, because Room
 * has no built-in mapping for that type. typeName, typeDescription, instruction and creator are
 * the only nullable columns.
 */
@Entity(tableName = DB_OLD_PRICE_TABLE)
class OldPriceEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_OLD_PRICE_ID)
    val id: String,
    @ColumnInfo(name = DB_OLD_PRICE_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_OLD_PRICE_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_OLD_PRICE_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_OLD_PRICE_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_OLD_PRICE_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_OLD_PRICE_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_OLD_PRICE_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_OLD_PRICE_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_OLD_PRICE_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_OLD_PRICE_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(name = DB_OLD_PRICE_STATE)
    val state: String,
    @ColumnInfo(name = DB_OLD_PRICE_INSTRUCTION)
    val instruction: String?,
    @ColumnInfo(name = DB_OLD_PRICE_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_OLD_PRICE_CREATOR_ID)
    val creator: Int?
)

/**
 * Constants marked private are visible only within this file, so code elsewhere, such as DAO
 * queries, can name only the public ones. assignedTo is stored under the column name executor.
 * createdAt and updatedAt keep camel-case column names, unlike the other columns.
 */
const val DB_OLD_PRICE_TABLE = "task_old_price"
const val DB_OLD_PRICE_ID = "id"
const val DB_OLD_PRICE_SHORT_DESCRIPTION = "short_description"
const val DB_OLD_PRICE_TYPE_CODE = "type_code"
const val DB_OLD_PRICE_TYPE_NAME = "type_name"
const val DB_OLD_PRICE_TYPE_DESCRIPTION = "type_description"
private const val DB_OLD_PRICE_CREATED_AT = "createdAt"
private const val DB_OLD_PRICE_UPDATED_AT = "updatedAt"
private const val DB_OLD_PRICE_DEADLINE = "deadline"
private const val DB_OLD_PRICE_PRIORITY = "priority"
private const val DB_OLD_PRICE_FULL_DESCRIPTION = "full_description"
const val DB_OLD_PRICE_DEPARTMENT_ID = "department_id"
const val DB_OLD_PRICE_STATE = "state"
private const val DB_OLD_PRICE_INSTRUCTION = "instruction"
const val DB_OLD_PRICE_ASSIGNED_TO = "executor"
const val DB_OLD_PRICE_CREATOR_ID = "creator"
