package ru.x5.dalnetra.aura.common.database.entities

const val DB_MARKDOWN_INDIGO_APPLICATION_TABLE = "markdown_indigo_application"

const val DB_MARKDOWN_INDIGO_APPLICATION_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_EXT_ID = "ext_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE = "state"
/**
 * These two column names are camelCase, unlike ext_id; queries must use them exactly as written.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_CREATED_AT = "createdAt"
const val DB_MARKDOWN_INDIGO_APPLICATION_UPDATED_AT = "updatedAt"
