/*
 * Holds the table and column names for the application product state table, exposed to Java
 * through the JvmName facade class.
 */
@file:JvmName("MarkdownIndigoApplicationProductStateEntityKt")

package ru.x5.mrm.database.entities

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TABLE = "markdown_indigo_application_product_state"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TYPE = "type"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_NAME = "name"
