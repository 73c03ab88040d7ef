/*
 * Maps the deprecated markdown application table, keyed by an integer id, with nullable
 * timestamps, a state and an ext_id. The name constants follow the class, which Kotlin allows for
 * top-level declarations.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.datetime.LocalDateTime

@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_TABLE,
    primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_ID]
)
data class MarkdownIndigoApplicationEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_ID)
    val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_CREATED_AT)
    val createdAt: LocalDateTime?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_UPDATED_AT)
    val updatedAt: LocalDateTime?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_STATE)
    val state: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_EXT_ID)
    val extId: Int?,
)

/**
 * The table name is markdown_apps, not a name derived from the class.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_TABLE = "markdown_apps"

const val DB_MARKDOWN_INDIGO_APPLICATION_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_EXT_ID = "ext_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE = "state"
/**
 * These two columns use camelCase names, unlike the snake_case columns elsewhere, so raw queries
 * must match them exactly.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_CREATED_AT = "createdAt"
const val DB_MARKDOWN_INDIGO_APPLICATION_UPDATED_AT = "updatedAt"
