/*
 * Flattens the department responses into one entity row per department and category pair, so a
 * department listing three categories yields three rows and a department with none yields nothing.
 */
package ru.x5.mrm.promoCalendar.data

import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity
import ru.x5.mrm.promoCalendar.data.api.DepartmentDataResponse

internal object DepartmentToEntityMapper : (List<DepartmentDataResponse>) -> List<DepartmentWithCategoriesEntity> {
    override operator fun invoke(response: List<DepartmentDataResponse>): List<DepartmentWithCategoriesEntity> {
        val entitiesList = mutableListOf<DepartmentWithCategoriesEntity>()

        response.forEach { department ->
            department.categories.forEach { category ->
                entitiesList.add(DepartmentWithCategoriesEntity(
                    departmentId = department.departmentId,
                    categoryId = category.toInt()
                )
                )
            }
        }

        return entitiesList
    }

}
