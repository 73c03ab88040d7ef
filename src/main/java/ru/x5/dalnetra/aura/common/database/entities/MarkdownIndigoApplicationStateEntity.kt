/*
 * Holds one row of the application states table as a data class; the constants give that table's
 * name and the column names matching its five fields.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class MarkdownIndigoApplicationStateEntity(
    val id: Int,
    val name: String,
    val shortName: String,
    val type: Int,
    val stepId: Int
)

const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_TABLE = "markdown_application_states"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_NAME = "name"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_SHORT_NAME = "short_name"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_TYPE = "type"
/**
 * Column for the stepId field, despite the approval wording in the constant's name.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_APPROVAL_STEP_ID = "step_id"
