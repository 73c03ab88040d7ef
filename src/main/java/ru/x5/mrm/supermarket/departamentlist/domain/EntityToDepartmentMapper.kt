/*
 * Converts database department wrappers into domain departments, keeping the input order.
 */
package ru.x5.mrm.supermarket.departamentlist.domain

import ru.x5.mrm.database.entities.wrapper.DepartmentWithCategories

object EntityToDepartmentMapper : (List<DepartmentWithCategories>) -> List<Department> {

    override fun invoke(entityList: List<DepartmentWithCategories>): List<Department> {
        return entityList.map {
            Department(
                it.department.id,
                it.department.name,
                it.categories.map { category -> category.name }
            )
        }
    }
}
