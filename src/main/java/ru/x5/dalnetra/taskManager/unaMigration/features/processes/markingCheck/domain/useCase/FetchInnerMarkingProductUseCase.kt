/*
 * Fetches the marking product for a data matrix by delegating to the repository, with the call
 * moved onto the IO dispatcher.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.useCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.MarkingProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.repository.MarkingCheckRepository

@Deprecated(message = "")
class FetchInnerMarkingProductUseCase(private val markingCheckRepository: MarkingCheckRepository) {

    /**
     * Repository exceptions are not caught here; withContext rethrows them to the caller.
     */
    suspend operator fun invoke(
        dataMatrix: String
    ): MarkingProduct = withContext(Dispatchers.IO) {
        markingCheckRepository.getInnerMarkingProduct(dataMatrix)
    }
}
