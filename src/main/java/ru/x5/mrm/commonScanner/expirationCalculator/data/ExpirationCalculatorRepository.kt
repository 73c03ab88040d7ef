/*
 * Looks up one barcode through the price-check API on the IO dispatcher.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.gk.GkKtorApi
import ru.x5.mrm.gk.model.priceCheck.PriceCheckResponse
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus

class ExpirationCalculatorRepository(private val api: GkKtorApi) {
    suspend fun fetchProduct(barcode: String): PriceCheckResponse? = withContext(Dispatchers.IO) {
        // Returns the first result whose status is not NOT_FOUND. It returns null when the list is
        // empty or every entry is NOT_FOUND.
        api.getPriceCheck(listOf(barcode)).firstOrNull {
            it.verificationStatus != VerificationStatus.NOT_FOUND
        }
    }
}
