/*
 * Declares the Room table inventory_local_task, one row per task keyed by a string id, with table
 * and column names taken from the constants in InventoryLocalTaskEntityKt in the same package.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * This is a plain class rather than a data class, so instances compare by identity. Room can store
 * the three LocalDateTime fields and the comments list only through registered type converters.
 * The only nullable columns are documentId, typeName, typeDescription, instruction and creator, so
 * every other field must be set on each insert.
 */
@Deprecated("")
@Entity(tableName = DB_INVENTORY_LOCAL_TASK_TABLE)
class InventoryLocalTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ID)
    val id: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_DOCUMENT_ID)
    val documentId: Long?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_NAME)
    val name: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_STATE)
    val state: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_DEPARTMENT)
    val department: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_INSTRUCTION)
    val instruction: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_CREATOR)
    val creator: Int?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ASSIGNED_TO)
    val assignedTo: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_COMMENTS)
    val comments: List<String>
)
