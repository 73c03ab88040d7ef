/*
 * Fetches the inner marking product for a DataMatrix code from the repository. The call runs on
 * the IO dispatcher, so callers may suspend on it from any context.
 */
package ru.x5.una.kmp.features.processes.markingCheck.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.una.kmp.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.domain.repository.MarkingCheckRepository

class FetchInnerMarkingProductUseCase(
    private val markingCheckRepository: MarkingCheckRepository,
) {
    suspend operator fun invoke(dataMatrix: String): MarkingProduct =
        withContext(Dispatchers.IO) {
            markingCheckRepository.getInnerMarkingProduct(dataMatrix)
        }

}
