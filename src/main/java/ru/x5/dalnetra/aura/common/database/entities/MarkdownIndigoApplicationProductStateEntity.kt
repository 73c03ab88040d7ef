/*
 * Defines a deprecated Room lookup table of states, each with a caller-supplied Int id, a name and
 * an Int type.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TABLE,
)
data class MarkdownIndigoApplicationProductStateEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_NAME)
    val name: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TYPE)
    val type: Int,
)

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TABLE = "markdown_application_product_states"
/**
 * The entity does not reference this constant, because the id property takes its column name from
 * the property, and that name matches this value.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_NAME = "name"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TYPE = "type"
