/*
 * Defines the Room table for tasks, with one row per task and assignee, and takes its column names
 * from the constants in COTaskEntityKt. Room fills each row through this constructor, so every
 * column needs a matching parameter. Nullable Kotlin types become nullable columns and the rest
 * become NOT NULL. The three LocalDateTime fields are stored only through a registered type
 * converter, and the Boolean flags are kept as SQLite integers.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

/**
 * The key is id plus assignee, so one task id can hold one row per employee_id value. A query by
 * id alone may return several rows.
 */
@Entity(
    tableName = DB_CO_TASK_TABLE,
    primaryKeys = [DB_CO_TASK_ID, DB_CO_TASK_ASSIGNED_TO],
)
class COTaskEntity(
    @ColumnInfo(name = DB_CO_TASK_ID) val id: String,
    @ColumnInfo(name = DB_CO_TASK_NAME) val name: String,
    @ColumnInfo(name = DB_CO_TASK_TYPE_CODE) val typeCode: String,
    @ColumnInfo(name = DB_CO_TASK_TYPE_NAME) val typeName: String?,
    @ColumnInfo(name = DB_CO_TASK_TYPE_DESCRIPTION) val typeDescription: String?,
    @ColumnInfo(name = DB_CO_TASK_CREATED_AT) val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_UPDATED_AT) val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_DEADLINE) val deadline: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_PRIORITY) val priority: Int,
    @ColumnInfo(name = DB_CO_TASK_SHORT_DESCRIPTION) val shortDescription: String,
    @ColumnInfo(name = DB_CO_TASK_FULL_DESCRIPTION) val fullDescription: String,
    @ColumnInfo(name = DB_CO_TASK_STATE) val state: String,
    @ColumnInfo(name = DB_CO_TASK_CREATOR) val creator: Int?,
    @ColumnInfo(name = DB_CO_TASK_DEPARTMENT) val department: Int,
    @ColumnInfo(name = DB_CO_TASK_INSTRUCTION) val instruction: String?,
    @ColumnInfo(name = DB_CO_TASK_IS_ATTACHMENT_REQUIRED) val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_ATTACHMENTS_MIN_COUNT) val attachmentsMinCount: Int,
    @ColumnInfo(name = DB_CO_TASK_IS_COMMENTARY_REQUIRED) val isCommentaryRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_IS_POSITIONAL_COMMENTARY_REQUIRED) val isPositionalCommentaryRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_IS_SCAN_REQUIRED) val isItemScanningRequired: Boolean,
    @ColumnInfo(DB_CO_TASK_ASSIGNED_TO) val assignedTo: Int,
)
