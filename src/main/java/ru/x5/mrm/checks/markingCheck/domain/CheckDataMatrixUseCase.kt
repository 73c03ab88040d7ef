/*
 * Sends a data-matrix code to the repository for checking and maps the returned data into a
 * Product.Marking. Being a suspend operator, it is called like a function from a coroutine.
 */
package ru.x5.mrm.checks.markingCheck.domain

import ru.x5.mrm.checks.markingCheck.data.MarkingCheckRepository
import ru.x5.mrm.checks.markingCheck.domain.model.Product
import ru.x5.mrm.checks.markingCheck.domain.model.mapper.MarkingProductMapper

class CheckDataMatrixUseCase(private val repository: MarkingCheckRepository) {
    suspend operator fun invoke(dataMatrix: String): Product.Marking =
        MarkingProductMapper(repository.checkDataMatrix(dataMatrix))
}
