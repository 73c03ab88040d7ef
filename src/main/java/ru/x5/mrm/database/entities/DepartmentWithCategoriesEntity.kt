/*
 * Links departments to categories many-to-many, one row per pair.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index

/**
 * The pair of ids is the primary key, so a link is stored once, and deleting either the department
 * or the category removes its links; the two indices serve lookups from each side.
 */
@Entity(
    tableName = DB_DEPARTMENT_TO_CATEGORIES_TABLE,
    primaryKeys = [DB_DEPARTMENT_ID, DB_CATEGORY_ID],
    foreignKeys = [
        ForeignKey(
            entity = DepartmentEntity::class,
            parentColumns = [DB_DEPARTMENT_ID],
            childColumns = [DB_DEPARTMENT_ID],
            onDelete = CASCADE
        ),
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = [DB_CATEGORY_ID],
            childColumns = [DB_CATEGORY_ID],
            onDelete = CASCADE
        )
    ],
    indices = [
        Index(
            name = "department_to_categories_table_department_id_index",
            value = [DB_DEPARTMENT_ID]
        ),
        Index(
            name = "department_to_categories_table_category_id_index",
            value = [DB_CATEGORY_ID]
        )
    ]
)
/**
 * Column names repeat the parent tables' names, so one constant names both the parent and the
 * child column.
 */
class DepartmentWithCategoriesEntity(
    @ColumnInfo(name = DB_DEPARTMENT_ID) val departmentId: Int,
    @ColumnInfo(name = DB_CATEGORY_ID) val categoryId: Int
)
