/*
 * Defines the Room table of categories, keyed by integer id. The false default applies only in
 * Kotlin construction and is not a SQL default.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = DB_CATEGORY_TABLE,
    primaryKeys = [DB_CATEGORY_ID]
)
data class CategoryEntity(
    @ColumnInfo(DB_CATEGORY_ID) val id: Int,
    @ColumnInfo(DB_CATEGORY_NAME) val name: String,
    @ColumnInfo(DB_CATEGORY_CODE) val code: String,
    @ColumnInfo(DB_CATEGORY_IS_AUTO_ADAPTATION_ALLOWED) val isAutoAdaptationAllowed: Boolean = false,
)
