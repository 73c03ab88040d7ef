/*
 * Loads a department with its categories, linking department_id to category ids through the
 * department-to-categories junction table.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

@Deprecated(message = "")
class DepartmentWithCategories(
    @Embedded val department: DepartmentEntity,
    @Relation(
        parentColumn = DB_DEPARTMENT_ID,
        entityColumn = DB_CATEGORY_ID,
        associateBy = Junction(DepartmentWithCategoriesEntity::class)
    )
    val categories: List<CategoryEntity>
)
