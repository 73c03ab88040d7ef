/*
 * Resolves a scanned code into a price-tag verdict by sending that single code to the price-check
 * API and mapping the best-matching response to the domain model.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.PriceCheckGkApi
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceTagCheckResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper.toDomain
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdict
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagVerdictStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceTagVerdictRepository

internal class PriceTagVerdictRepositoryImpl(private val api: PriceCheckGkApi) : PriceTagVerdictRepository {
    override suspend fun verify(scannedCode: String): PriceTagVerdict {
        val list: List<PriceTagCheckResponse> = api.getPriceTagChecks(listOf(scannedCode))
        // A response whose itemsIds contains the scanned code wins; otherwise the first response
        // is used even if its itemsIds is null or lists other codes.
        val match = list.firstOrNull { it.itemsIds?.contains(scannedCode) == true } ?: list.firstOrNull()
        // An empty API list yields NOT_FOUND with an empty list.
        return match?.toDomain() ?: PriceTagVerdict(PriceTagVerdictStatus.NOT_FOUND, emptyList())
    }
}
