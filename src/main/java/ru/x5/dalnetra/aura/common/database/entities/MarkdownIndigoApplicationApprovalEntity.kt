/*
 * Stores one approval state per step of a markdown application, with an optional date. The class
 * is marked deprecated, so any use of it produces a compiler warning.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import kotlinx.datetime.LocalDateTime

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_TABLE = "markdown_application_approval"
const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID = "step_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STATE_ID = "state_id"
/**
 * The date column name is private; the other names here are public.
 */
private const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_DATE = "date"

/**
 * The composite key (application_id, step_id) allows one row per step of each application.
 * Inserting the same pair again conflicts.
 */
@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_TABLE,
    indices = [Index(value = [DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID])],
    primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID, DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID]
)
/**
 * The LocalDateTime date needs a registered Room type converter to be stored.
 */
data class MarkdownIndigoApplicationApprovalEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_APPLICATION_ID)
    val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_ID)
    val stepId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STATE_ID)
    val stateId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_DATE)
    val date: LocalDateTime?,
)
