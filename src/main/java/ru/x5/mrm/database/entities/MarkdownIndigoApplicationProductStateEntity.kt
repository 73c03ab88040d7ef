/*
 * Room entity for the product states of a markdown Indigo application, one row per state, holding
 * an id, a name and an integer type.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps each constructor parameter to the column its constant names, and id is the primary
 * key, so each id appears once in the table.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TABLE)
class MarkdownIndigoApplicationProductStateEntity(
    @PrimaryKey @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_ID) val id: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_NAME) val name: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE_TYPE) val type: Int,
)
