package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckEnrichmentOutcome

/**
 * Обогащает набор PLU и возвращает результат в виде [PriceCheckEnrichmentOutcome].
 */
interface PriceCheckEnrichmentRepository {
    /**
     * Takes the whole PLU list at once and returns a single outcome for it.
     */
    suspend fun enrich(pluList: List<String>): PriceCheckEnrichmentOutcome
}
