/*
 * Junction table that pairs department ids with category ids, giving a many-to-many link.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_DEPARTMENT_TO_CATEGORIES_TABLE = "department_to_categories_table"

/**
 * The composite primary key lets each department and category pair appear only once.
 */
@Deprecated(message = "")
@Entity(DB_DEPARTMENT_TO_CATEGORIES_TABLE, primaryKeys = [DB_DEPARTMENT_ID, DB_CATEGORY_ID])
class DepartmentWithCategoriesEntity(
    @ColumnInfo(DB_DEPARTMENT_ID)
    val departmentId: Int,
    @ColumnInfo(DB_CATEGORY_ID)
    val categoryId: Int
) {
    /**
     * DEPT_ID is the same column name as DB_DEPARTMENT_ID.
     */
    companion object {
        const val TABLE_NAME = DB_DEPARTMENT_TO_CATEGORIES_TABLE
        const val DEPT_ID = DB_DEPARTMENT_ID
    }
}
