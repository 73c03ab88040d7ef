/*
 * Defines the Room entity for the inventory_local_task table, with one row per task keyed by a
 * case-insensitive text id. Each task carries an optional numeric documentId, three timestamps,
 * assignment fields and a list of comment strings. The public constants give every column name for
 * hand-written queries. SQLite cannot store LocalDateTime or List<String> directly, so Room can
 * build this table only when type converters for both types are registered with the database.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * This is a plain class, not a data class, so two instances with equal values are not equal and
 * there is no copy. Changing a task therefore means constructing a new instance with every
 * argument. Here state is a String, unlike the Int state columns of the item entities. Of the
 * numeric fields, only documentId and creator may be null, while assignedTo always holds a value.
 */
@Entity(tableName = DB_INVENTORY_LOCAL_TASK_TABLE)
class InventoryLocalTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ID, index = true, collate = ColumnInfo.NOCASE)
    val id: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_DOCUMENT_ID)
    val documentId: Long?,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_NAME)
    val name: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_TYPE_CODE)
    val typeCode: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_TYPE_NAME)
    val typeName: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_CREATED_AT)
    val createdAt: LocalDateTime,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_DEADLINE)
    val deadline: LocalDateTime,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_PRIORITY)
    val priority: Int,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_FULL_DESCRIPTION)
    val fullDescription: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_STATE)
    val state: String,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_DEPARTMENT)
    val department: Int,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_INSTRUCTION)
    val instruction: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_CREATOR)
    val creator: Int?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ASSIGNED_TO)
    val assignedTo: Int,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_COMMENTS)
    val comments: List<String>
)
    const val DB_INVENTORY_LOCAL_TASK_TABLE = "inventory_local_task"

    const val DB_INVENTORY_LOCAL_TASK_ID = "id"
    /**
     * Column names mix camelCase (documentId, assignedTo) with snake_case, and queries must match
     * each string exactly.
     */
    const val DB_INVENTORY_LOCAL_TASK_DOCUMENT_ID = "documentId"
    const val DB_INVENTORY_LOCAL_TASK_NAME = "name"
    const val DB_INVENTORY_LOCAL_TASK_TYPE_CODE = "type_code"
    const val DB_INVENTORY_LOCAL_TASK_TYPE_NAME = "type_name"
    const val DB_INVENTORY_LOCAL_TASK_TYPE_DESCRIPTION = "type_description"
    const val DB_INVENTORY_LOCAL_TASK_UPDATED_AT = "updated_at"
    const val DB_INVENTORY_LOCAL_TASK_CREATED_AT = "created_at"
    const val DB_INVENTORY_LOCAL_TASK_DEADLINE = "deadline"
    const val DB_INVENTORY_LOCAL_TASK_PRIORITY = "priority"
    const val DB_INVENTORY_LOCAL_TASK_SHORT_DESCRIPTION = "short_description"
    const val DB_INVENTORY_LOCAL_TASK_FULL_DESCRIPTION = "full_description"
    const val DB_INVENTORY_LOCAL_TASK_STATE = "state"
    const val DB_INVENTORY_LOCAL_TASK_DEPARTMENT = "department"
    const val DB_INVENTORY_LOCAL_TASK_INSTRUCTION = "instruction"
    const val DB_INVENTORY_LOCAL_TASK_CREATOR = "creator"
    const val DB_INVENTORY_LOCAL_TASK_ASSIGNED_TO = "assignedTo"
    /**
     * The comments column holds the whole List<String> in a single cell through its converter, so
     * SQL cannot filter on individual comments.
     */
    const val DB_INVENTORY_LOCAL_TASK_COMMENTS = "comments"
