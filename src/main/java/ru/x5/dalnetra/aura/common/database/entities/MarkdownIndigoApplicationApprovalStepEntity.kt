/*
 * Maps the deprecated approval step table, one row per step id holding its name, using constants
 * from a separate file.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_TABLE,
    primaryKeys = [DB_MARKDOWN_INDIGO_APPROVAL_STEP_ID]
)
data class MarkdownIndigoApplicationApprovalStepEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPROVAL_STEP_ID)
    val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPROVAL_STEP_NAME)
    val name: String,
)
