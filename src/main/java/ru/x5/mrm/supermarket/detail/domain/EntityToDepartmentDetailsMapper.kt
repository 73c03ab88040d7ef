/*
 * Turns a department record, which may be missing, and the full category list into a
 * DepartmentDetails; the caller's id is kept as given.
 */
package ru.x5.mrm.supermarket.detail.domain

import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories

object EntityToDepartmentDetailsMapper : Function3<Int, DepartmentWithCategories?, List<CategoryEntity>, DepartmentDetails> {

    override fun invoke(
        departmentId: Int,
        departmentWithCategories: DepartmentWithCategories?,
        entityList: List<CategoryEntity>
    ): DepartmentDetails {
        // With no department record, segment 0, an empty name and no active ids are used, so a
        // result is still returned.
        val segmentId = departmentWithCategories?.department?.segmentId ?: 0
        val name = departmentWithCategories?.department?.name ?: ""
        val activeCategoryIdList: List<Int> = departmentWithCategories?.categories?.map { it.id } ?: emptyList()
        // Only id and name are copied; every category is listed, whether it is active or not.
        val categoryList: List<Category> = entityList.map {
            Category(
                id = it.id,
                name = it.name
            )
        }

        return DepartmentDetails(
            id = departmentId,
            segmentId = segmentId,
            name = name,
            activeIds = activeCategoryIdList,
            categories = categoryList
        )
    }
}
