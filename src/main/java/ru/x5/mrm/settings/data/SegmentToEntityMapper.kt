/*
 * Flattens server segments into department-category link entities for the local database.
 */
package ru.x5.mrm.settings.data

import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity

internal object SegmentToEntityMapper :
    (List<SegmentResponse>) -> List<DepartmentWithCategoriesEntity> {
    // One entity per (department, category) pair
    override fun invoke(segments: List<SegmentResponse>): List<DepartmentWithCategoriesEntity> {
        // Example: department 3 with categories [1, 2] yields (3,1) and (3,2); a segment with no
        // categories adds nothing, and duplicate pairs are kept.
        val departmentCategoryList: ArrayList<DepartmentWithCategoriesEntity> = arrayListOf()
        segments.forEach { segment ->
            segment.categories.forEach { categoryId ->
                departmentCategoryList.add(DepartmentWithCategoriesEntity(segment.departmentId, categoryId))
            }
        }
        return departmentCategoryList
    }
}
