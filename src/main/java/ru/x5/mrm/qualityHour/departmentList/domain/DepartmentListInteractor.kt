/*
 * Exposes the department list as a Flow of domain models, passes refresh requests on to the
 * department repository, and adds or updates a product by PLU through the quality-hour repository.
 * Each emission of the repository stream is mapped again.
 */
package ru.x5.mrm.qualityHour.departmentList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.qualityHour.data.QualityHourRepository
import ru.x5.mrm.qualityHour.departmentList.data.DepartmentListRepository
import ru.x5.mrm.qualityHour.departmentList.domain.mapper.EntityToDepartmentMapper
import ru.x5.mrm.qualityHour.departmentList.domain.model.Department
import ru.x5.mrm.qualityHour.productList.domain.mapper.EntityToProductMapper
import ru.x5.mrm.qualityHour.productList.domain.model.Product

class DepartmentListInteractor(
    private val qualityHourRepository: QualityHourRepository,
    private val repository: DepartmentListRepository
) {

    fun getDepartments(): Flow<List<Department>> {
        return repository.getDepartments().map(EntityToDepartmentMapper)
    }

    suspend fun fetchDepartments() {
        repository.fetchDepartments()
    }

    suspend fun addOrUpdateProductByPlu(plu: String): Product? {
        // A null entity from the repository is returned as null; the product mapper runs only on a
        // non-null result.
        return qualityHourRepository.addOrUpdateProduct(plu)?.let { EntityToProductMapper(it) }
    }
}
