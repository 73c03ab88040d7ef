/*
 * Holds the table and column names for the application state history entity, exposed to Java under
 * the given JvmName.
 */
@file:JvmName("MarkdownIndigoApplicationStateHistoryEntityKt")

package ru.x5.mrm.database.entities

const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_TABLE = "markdown_indigo_application_state_history"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_STATE_ID = "state_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_DATE = "date"
