/*
 * Room table task_comment holds one row per task comment, keyed by id. The author's user name,
 * display names, position and photo are copied into each row.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

const val DB_COMMENT_TABLE = "task_comment"
const val DB_COMMENT_ID = "id"
/**
 * The column is named taskId, unlike the other snake_case columns, and it holds the comment's
 * parent id.
 */
const val DB_COMMENT_PARENT_ID = "taskId"
/**
 * These private names are used only by this entity's column mappings, while the public id, parent
 * id and date names can be used in queries outside this file.
 */
private const val DB_COMMENT_EMPLOYEE_USERNAME = "employee_username"
private const val DB_COMMENT_EMPLOYEE_PHOTO_URL = "employee_photo_url"
private const val DB_COMMENT_EMPLOYEE_NAME = "employee_name"
private const val DB_COMMENT_EMPLOYEE_FIRST_NAME = "employee_first_name"
private const val DB_COMMENT_EMPLOYEE_LAST_NAME = "employee_last_name"
private const val DB_COMMENT_EMPLOYEE_POSITION = "employee_position"
private const val DB_COMMENT_TEXT = "text"
/**
 * The date is a kotlinx LocalDateTime, which Room cannot store natively, so the database needs a
 * type converter for it.
 */
const val DB_COMMENT_DATE = "date"
private const val DB_COMMENT_IS_EDITABLE = "is_editable"

/**
 * Because id is the primary key, a second insert with the same id conflicts, and the DAO's
 * conflict strategy decides the outcome.
 */
@Deprecated(message = "")
@Entity(DB_COMMENT_TABLE)
data class CommentEntity(
    @PrimaryKey
    @ColumnInfo(DB_COMMENT_ID)
    val id: String,
    @ColumnInfo(DB_COMMENT_PARENT_ID)
    val parentId: String,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_USERNAME)
    val employeeUserName: String,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_PHOTO_URL)
    val employeePhotoUrl: String?,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_NAME)
    val employeeName: String,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_FIRST_NAME)
    val employeeFirstName: String?,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_LAST_NAME)
    val employeeLastName: String?,
    @ColumnInfo(DB_COMMENT_EMPLOYEE_POSITION)
    val employeePosition: String?,
    @ColumnInfo(DB_COMMENT_TEXT)
    val text: String,
    @ColumnInfo(DB_COMMENT_DATE)
    val date: LocalDateTime,
    @ColumnInfo(DB_COMMENT_IS_EDITABLE)
    val isEditable: Boolean
)
