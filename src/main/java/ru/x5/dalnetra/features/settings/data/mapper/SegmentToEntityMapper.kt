/*
 * Flattens segments into department-category link rows, where each category id becomes one row
 * paired with its segment's department id. For example, department 3 with categories [7, 9] gives
 * two rows.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategoriesEntity
import ru.x5.dalnetra.features.settings.data.model.SegmentResponse

object SegmentToEntityMapper {
    operator fun invoke(segments: List<SegmentResponse>): List<DepartmentWithCategoriesEntity> {
        return segments.flatMap { segmentResponse ->
            segmentResponse.categories.map {
                DepartmentWithCategoriesEntity(
                    departmentId = segmentResponse.departmentId,
                    categoryId = it
                )
            }
        }
    }
}
