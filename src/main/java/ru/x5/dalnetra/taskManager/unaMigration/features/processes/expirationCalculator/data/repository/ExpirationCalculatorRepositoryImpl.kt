/*
 * Fetches one product by barcode: it requests price checks for that single barcode on the IO
 * dispatcher, keeps the first response not marked NOT_FOUND, and maps it to a Product.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper.PriceCheckResponsesToProductMapper
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.repository.ExpirationCalculatorRepository

internal class ExpirationCalculatorRepositoryImpl(
    private val productApi: ProductApi,
) : ExpirationCalculatorRepository {
    override suspend fun fetchProduct(barcode: String): Product =
        withContext(Dispatchers.IO) {
            productApi
                .fetchPriceChecks(
                    listOf(barcode),
                ).orEmpty().firstOrNull { it.verificationStatus != VerificationStatusResponse.NOT_FOUND }
                .let(PriceCheckResponsesToProductMapper::invoke)
        }
}
