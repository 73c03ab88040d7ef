/*
 * Turns department responses into database entities, one per department–category pair.
 */
package ru.x5.mrm.supermarket.data

import ru.x5.mrm.database.entities.DepartmentWithCategoriesEntity
import ru.x5.mrm.promoCalendar.data.api.DepartmentDataResponse

object DepartmentToEntityMapper : (List<DepartmentDataResponse>) -> List<DepartmentWithCategoriesEntity> {
    override fun invoke(response: List<DepartmentDataResponse>): List<DepartmentWithCategoriesEntity> {
        val entitiesList = mutableListOf<DepartmentWithCategoriesEntity>()
        // Departments and their categories keep the response order, and a department with no
        // categories adds nothing. For example, department 5 with categories 1 and 2 gives (5,1)
        // and (5,2).
        response.forEach { departmentDto ->
            departmentDto.categories.forEach { departmentWithCategory ->
                entitiesList.add(DepartmentWithCategoriesEntity(departmentId = departmentDto.departmentId,
                                                                categoryId = departmentWithCategory.toInt()))
            }

        }
        return entitiesList
    }
}
