/*
 * Stores a name for each approval step under an integer primary key; the table and id names are
 * public so other files can use them in queries.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_TABLE =
    "markdown_indigo_application_approval_steps"

const val DB_MARKDOWN_INDIGO_APPROVAL_STEP_ID = "id"

private const val DB_MARKDOWN_INDIGO_APPROVAL_STEP_NAME = "name"

@Entity(tableName = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_TABLE)
class MarkdownIndigoApplicationApprovalStepEntity(
    @PrimaryKey @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPROVAL_STEP_ID) val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPROVAL_STEP_NAME) val name: String,
)
