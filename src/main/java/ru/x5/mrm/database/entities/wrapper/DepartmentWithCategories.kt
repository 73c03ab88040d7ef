/*
 * Pairs a department with its category rows, built in code, not by a relation.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity

class DepartmentWithCategories(
    val department: DepartmentEntity,
    val categories: List<CategoryEntity>
)
