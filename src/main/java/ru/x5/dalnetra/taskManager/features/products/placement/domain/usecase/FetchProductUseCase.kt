/*
 * Looks up one product by plu in PlanogramRepository and converts it with ProductMapper.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.usecase

import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Product
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper.ProductMapper
import ru.x5.dalnetra.taskManager.features.products.placement.domain.repository.PlanogramRepository

class FetchProductUseCase(
    private val repository: PlanogramRepository,
) {

    suspend operator fun invoke(plu: String): Product? {
        // The ?.let skips mapping when the repository returns null, so a missing product reaches
        // the caller as null rather than as an error.
        return repository.fetchProduct(plu)?.let {
            ProductMapper(it)
        }
    }
}
