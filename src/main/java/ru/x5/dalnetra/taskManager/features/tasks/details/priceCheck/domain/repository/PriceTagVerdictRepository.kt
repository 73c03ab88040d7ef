/*
 * Declares the suspending contract for checking one scanned code against the price tag
 * verification service.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdict

/** Контракт сервиса сверки ценника. */
interface PriceTagVerdictRepository {
    suspend fun verify(scannedCode: String): PriceTagVerdict
}
