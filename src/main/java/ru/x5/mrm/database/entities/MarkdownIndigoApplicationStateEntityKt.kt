/*
 * Holds the table and column names for the application state entity; the JvmName fixes the Java
 * facade class name.
 */
@file:JvmName("MarkdownIndigoApplicationStateEntityKt")

package ru.x5.mrm.database.entities

const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_TABLE = "markdown_indigo_application_state"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_NAME = "name"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_SHORT_NAME = "short_name"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_TYPE = "type"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_APPROVAL_STEP_ID = "step_id"
