/*
 * Looks up a product by scanned barcode for the expiration calculator; a null result means no
 * product was found.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.domain.repository

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product

@Deprecated("")
internal interface ExpirationCalculatorRepository {

    suspend fun fetchProduct(barcode: String): Product?
}
