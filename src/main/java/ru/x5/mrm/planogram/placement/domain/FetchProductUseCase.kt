/*
 * Looks up one product by plu in the repository and maps it to the domain Product.
 */
package ru.x5.mrm.planogram.placement.domain

import ru.x5.mrm.planogram.placement.data.PlanogramRepository
import ru.x5.mrm.planogram.placement.domain.model.Product
import ru.x5.mrm.planogram.placement.domain.model.mapper.ProductMapper

class FetchProductUseCase(private val repository: PlanogramRepository) {

    /**
     * A null lookup stays null and skips the mapper.
     */
    suspend operator fun invoke(plu: String): Product? =
        repository.fetchProduct(plu)?.let(ProductMapper)

}
