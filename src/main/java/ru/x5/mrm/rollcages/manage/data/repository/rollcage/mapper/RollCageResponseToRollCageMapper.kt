/*
 * Converts a roll cage API response into the data model, replacing the department id with the name
 * of the matching stored department.
 */
package ru.x5.mrm.rollcages.manage.data.repository.rollcage.mapper

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.rollcages.manage.data.api.response.RollCageResponse
import ru.x5.mrm.rollcages.manage.data.repository.product.mapper.RollCageItemResponseToProductMapper
import ru.x5.mrm.rollcages.manage.data.repository.rollcage.model.DataRollCageWithProducts

/**
 * Implemented as a function-type object, so callers invoke it directly like a function.
 */
internal object RollCageResponseToRollCageMapper : (RollCageResponse, List<DepartmentEntity>) -> DataRollCageWithProducts {

    override fun invoke(response: RollCageResponse, departments: List<DepartmentEntity>): DataRollCageWithProducts {
        return with(response) {
            // Department name is null when no matching department is stored
            val department = departments.find { it.id == departmentId }

            // Each item becomes a product with null passed as the product mapper's second
            // argument; an empty items list gives an empty products list.
            DataRollCageWithProducts(
                id = id,
                number = number,
                department = department?.name,
                status = status,
                products = items.map { RollCageItemResponseToProductMapper(it, null) }
            )
        }
    }

}
