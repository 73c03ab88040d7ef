/*
 * Flattens department segments into one entity per department and category pair, so a department
 * listing three categories yields three entities and a department with no categories yields none.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentWithCategoriesEntity
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.DepartmentSegmentResponse

object DepartmentSegmentToEntityMapper {
    operator fun invoke(response: List<DepartmentSegmentResponse>): List<DepartmentWithCategoriesEntity> {
        return response.flatMap { department ->
            department.categories.map { categoryId ->
                DepartmentWithCategoriesEntity(
                    department.departmentId,
                    categoryId
                )
            }
        }
    }
}
