/*
 * Declares the Room table for tasks, keyed by a string id, with its table and column names taken
 * from the constants declared in the TopTaskEntityKt file.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * A plain class rather than a data class, so instances compare by reference and have no copy().
 * The three LocalDateTime columns need a Room TypeConverter registered on the database, because
 * SQLite has no native date type.
 */
@Entity(tableName = DB_TOP_TASK_TABLE)
class TopTaskEntity (
    @PrimaryKey @ColumnInfo(name = DB_TOP_TASK_ID) val id: String,
    @ColumnInfo(name = DB_TOP_TASK_NAME) val name: String,
    @ColumnInfo(name = DB_TOP_TASK_TYPE_CODE) val typeCode: String,
    @ColumnInfo(name = DB_TOP_TASK_TYPE_NAME) val typeName: String?,
    @ColumnInfo(name = DB_TOP_TASK_TYPE_DESCRIPTION) val typeDescription: String?,
    @ColumnInfo(name = DB_TOP_TASK_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_TOP_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_TOP_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_TOP_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_TOP_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_TOP_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_TOP_TASK_STATE) val state: String,
    @ColumnInfo(name = DB_TOP_TASK_CREATOR) val creator: Int?,
    @ColumnInfo(name = DB_TOP_TASK_DEPARTMENT) val department: Int,
    @ColumnInfo(name = DB_TOP_TASK_INSTRUCTION) val instruction: String?,
    @ColumnInfo(name = DB_TOP_TASK_ASSIGNED_TO) val assignedTo: Int
)
