/*
 * Records a sale for a scanned product by working out its quantity and passing it to the
 * repository, returning the sale the repository creates.
 */
package ru.x5.una.features.processes.personalsales.domain.useCases

import ru.x5.una.features.processes.personalsales.domain.model.PersonalSale
import ru.x5.una.features.processes.personalsales.domain.model.Product
import ru.x5.una.features.processes.personalsales.domain.repository.PersonalSalesRepository
import ru.x5.una.features.products.common.domain.model.ProductUnit

class AddPersonalSaleUseCase(
    private val repository: PersonalSalesRepository,
) {

    suspend operator fun invoke(
        id: String,
        product: Product,
    ): PersonalSale {
        // A KG item uses its net weight, so 0.45 kg gives count 0.45, or 1 when the weight is
        // unknown; every other unit counts as one.
        val count = when (product.unit) {
            ProductUnit.KG -> product.netWeight ?: 1f
            else -> 1f
        }

        return repository.createSale(
            id = id,
            plu = product.plu,
            count = count,
        )
    }
}
