package ru.x5.mrm.checks.innerMarkingChecks.domain

import ru.x5.mrm.checks.innerMarkingCheck.data.InnerMarkingCheckRepository
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.mapper.InnerMarkingProductMapper

class InnerMarkingCheckInteractor(private val repository: InnerMarkingCheckRepository) {
    /**
     * dataMatrix goes to the repository unchanged. InnerMarkingProductMapper converts
     * the result into the domain model.
     */
    suspend fun getInnerMarkingProduct(dataMatrix: String): InnerMarkingProduct =
        InnerMarkingProductMapper(repository.getInnerMarkingProduct(dataMatrix))
}
