/*
 * Declares the Room table of categories, keyed by an integer id and carrying a name, a code and an
 * auto-adaptation flag. Task items refer to a category through their integer category column,
 * which the wrapper matches against this id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_CATEGORY_TABLE = "category"
const val DB_CATEGORY_ID = "id"
const val DB_CATEGORY_NAME = "name"
const val DB_CATEGORY_CODE = "code"
/**
 * When callers build the entity without this flag, it is stored as false.
 */
const val DB_CATEGORY_IS_AUTO_ADAPTATION_ALLOWED = "is_auto_adaptation_allowed"

@Entity(
    tableName = DB_CATEGORY_TABLE
)
@Deprecated("")
data class CategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_CATEGORY_ID)
    val id: Int,
    @ColumnInfo(DB_CATEGORY_NAME)
    val name: String,
    @ColumnInfo(DB_CATEGORY_CODE)
    val code: String,
    @ColumnInfo(DB_CATEGORY_IS_AUTO_ADAPTATION_ALLOWED)
    val isAutoAdaptationAllowed: Boolean = false
) {
    /**
     * COLUMN_ID and ID_COLUMN both hold the same id column name, so either one can be used in
     * queries.
     */
    companion object {
        const val TABLE_NAME = DB_CATEGORY_TABLE
        const val COLUMN_ID = DB_CATEGORY_ID
        const val ID_COLUMN = DB_CATEGORY_ID
    }
}
