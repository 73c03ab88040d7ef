/*
 * Records approval entries for markdown indigo applications, one row per application, step and
 * state, with an optional date. Room can store the LocalDateTime only through a type converter.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

/**
 * The three ids together form the key, so one application can have many rows, but a repeated
 * triple clashes with the row already stored.
 */
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_TABLE,
    primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID, DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID, DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STATE_ID]
)
class MarkdownIndigoApplicationApprovalEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID) val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID) val stepId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STATE_ID) val stateId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_DATE) val date: LocalDateTime?,
)

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_TABLE = "markdown_indigo_application_state_approval"

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID = "application_id"

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID = "step_id"

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STATE_ID = "state_id"

private const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_DATE = "date"
