/*
 * Maps one comment row in the comments table, keyed by a string id and tied to its parent through
 * parentId. The commenter's username, name parts, photo URL and position are copied into the row
 * itself rather than joined from the employee table. The column-name constants below feed the
 * annotations; the four public ones (table, id, parent id, date) can be used from other files,
 * while the rest are private to this file.
 */
package ru.x5.mrm.database.entities

import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The index covers parentTaskId, so fetching one parent's comments avoids a full scan. There is no
 * foreign key, so a comment is not removed when its parent goes.
 */
@Entity(
    tableName = DB_COMMENT_TABLE,
    indices = [Index(name = "employee_id_index", value = [DB_COMMENT_PARENT_ID])]
)
class CommentEntity(
    @PrimaryKey @ColumnInfo(name = DB_COMMENT_ID) val id: String,
    @ColumnInfo(name = DB_COMMENT_PARENT_ID) val parentId: String,
    @ColumnInfo(name = DB_COMMENT_EMPLOYEE_USERNAME) val employeeUserName: String,
    @Nullable @ColumnInfo(name = DB_COMMENT_EMPLOYEE_PHOTO_URL) val employeePhotoUrl: String?,
    @ColumnInfo(name = DB_COMMENT_EMPLOYEE_NAME) val employeeName: String,
    @Nullable @ColumnInfo(name = DB_COMMENT_EMPLOYEE_FIRST_NAME) val employeeFirstName: String?,
    @Nullable @ColumnInfo(name = DB_COMMENT_EMPLOYEE_LAST_NAME) val employeeLastName: String?,
    @Nullable @ColumnInfo(name = DB_COMMENT_EMPLOYEE_POSITION) val employeePosition: String?,
    @ColumnInfo(name = DB_COMMENT_TEXT) val text: String,
    @ColumnInfo(name = DB_COMMENT_DATE) val date: Date,
    @ColumnInfo(name = DB_COMMENT_IS_EDITABLE) val isEditable: Boolean
)

private const val DB_COMMENT_IS_EDITABLE = "is_editable"

private const val DB_COMMENT_EMPLOYEE_FIRST_NAME = "employee_first_name"

private const val DB_COMMENT_EMPLOYEE_LAST_NAME = "employee_last_name"

private const val DB_COMMENT_EMPLOYEE_POSITION = "employee_position"

const val DB_COMMENT_DATE = "commentDate"

private const val DB_COMMENT_TEXT = "text"

private const val DB_COMMENT_EMPLOYEE_NAME = "employee_name"

private const val DB_COMMENT_EMPLOYEE_PHOTO_URL = "employee_photo_url"

private const val DB_COMMENT_EMPLOYEE_USERNAME = "employee_username"

const val DB_COMMENT_PARENT_ID = "parentTaskId"

const val DB_COMMENT_ID = "id"

const val DB_COMMENT_TABLE = "comments"
