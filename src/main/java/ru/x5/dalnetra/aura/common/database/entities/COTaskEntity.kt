package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * Название таблицы в БД, в которой хранятся задания СО
 */
const val DB_CO_TASK_TABLE = "co_task"

/**
 * Название столбца с идентификатором задания СО
 */
const val DB_CO_TASK_ID = "taskId"

/**
 * Название столбца с кодом типа задания СО
 */
const val DB_CO_TASK_TYPE_CODE = "type_code"

/**
 * Название столбца с наименованием типа задания СО
 */
const val DB_CO_TASK_TYPE_NAME = "type_name"

/**
 * Название столбца с описанием типа задания СО
 */
const val DB_CO_TASK_TYPE_DESCRIPTION = "type_description"

/**
 * Название столбца с наименованием задания СО
 */
const val DB_CO_TASK_NAME = "name"

/**
 * Название столбца с датой создания задания
 */
const val DB_CO_TASK_CREATED_AT = "created_at"

/**
 * Название столбца с полной инструкцией по выполнению задания
 */
const val DB_CO_TASK_INSTRUCTION = "instruction"

/**
 * Название столбца с датой обновления задания
 */
const val DB_CO_TASK_UPDATED_AT = "updated_at"

/**
 * Название столбца с крайней датой окончания выполнения задания
 */
const val DB_CO_TASK_DEADLINE = "deadline"

/**
 * Название столбца с приоритетом выполнения задания
 */
const val DB_CO_TASK_PRIORITY = "priority"

/**
 * Название столбца с кратким описанием задания СО
 */
const val DB_CO_TASK_SHORT_DESCRIPTION = "short_description"

/**
 * Название столбца с полным описанием задания СО
 */
const val DB_CO_TASK_FULL_DESCRIPTION = "full_description"

/**
 * Название столбца со статусом выполнения задания
 */
const val DB_CO_TASK_STATE = "state"

/**
 * Название столбца с идентификатором сущности, которая создала задание
 */
const val DB_CO_TASK_CREATOR = "creator"

/**
 * Название столбца с идентификатором отдела, для которого создано задание
 */
const val DB_CO_TASK_DEPARTMENT = "department"

/**
 * Название столбца с идентификатором сущности, на которую назначено задание
 */
const val DB_CO_TASK_ASSIGNED_TO = "executorId"

/**
 * Название столбца с необходимостью вложения в задание
 */
const val DB_CO_TASK_IS_ATTACHMENT_REQUIRED = "is_attachment_required"

/**
 * Название столбца с минимальным количеством требуемых вложений в задание
 */
const val DB_CO_TASK_ATTACHMENTS_MIN_COUNT = "attachments_min_count"

/**
 * Название столбца с необходимостью ставить комментарий к выполнению задания
 */
const val DB_CO_TASK_IS_COMMENTARY_REQUIRED = "is_commentary_required"

/**
 * Название столбца с необходимостью ставить комментарий за каждую позицию во время выполнения задания
 */
const val DB_CO_TASK_IS_POSITIONAL_COMMENTARY_REQUIRED = "is_positional_commentary_required"

/**
 * Название столбца с необходимостью сканировать товар в рамках выполнения задания
 */
const val DB_CO_TASK_IS_SCAN_REQUIRED = "is_scan_required"

/**
 * Сущность БД Задание СО
 */
@Entity(tableName = DB_CO_TASK_TABLE)
data class COTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_CO_TASK_ID)
    val id: String,
    @ColumnInfo(name = DB_CO_TASK_NAME)
    val name: String,
    @ColumnInfo(name = DB_CO_TASK_TYPE_CODE)
    val typeCode: String,
    @ColumnInfo(name = DB_CO_TASK_TYPE_NAME)
    val typeName: String?,
    @ColumnInfo(name = DB_CO_TASK_TYPE_DESCRIPTION)
    val typeDescription: String?,
    @ColumnInfo(name = DB_CO_TASK_CREATED_AT)
    val createdAt: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_UPDATED_AT)
    val updatedAt: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_DEADLINE)
    val deadline: LocalDateTime,
    @ColumnInfo(name = DB_CO_TASK_PRIORITY)
    val priority: Int,
    @ColumnInfo(name = DB_CO_TASK_SHORT_DESCRIPTION)
    val shortDescription: String,
    @ColumnInfo(name = DB_CO_TASK_FULL_DESCRIPTION)
    val fullDescription: String,
    @ColumnInfo(name = DB_CO_TASK_STATE)
    val state: String,
    @ColumnInfo(name = DB_CO_TASK_CREATOR)
    val creator: Int?,
    @ColumnInfo(name = DB_CO_TASK_DEPARTMENT)
    val department: Int,
    @ColumnInfo(name = DB_CO_TASK_INSTRUCTION)
    val instruction: String?,
    @ColumnInfo(name = DB_CO_TASK_IS_ATTACHMENT_REQUIRED)
    val isAttachmentRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_ATTACHMENTS_MIN_COUNT)
    val attachmentsMinCount: Int,
    @ColumnInfo(name = DB_CO_TASK_IS_COMMENTARY_REQUIRED)
    val isCommentaryRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_IS_POSITIONAL_COMMENTARY_REQUIRED)
    val isPositionalCommentaryRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_IS_SCAN_REQUIRED)
    val isItemScanningRequired: Boolean,
    @ColumnInfo(name = DB_CO_TASK_ASSIGNED_TO)
    val assignedTo: Int
) {
    companion object {
        const val COTaskTableName = DB_CO_TASK_TABLE
    }
}
