package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/** Итог догрузки обогащений: [Success] с загруженными обогащениями или [Failed] с причиной. */
sealed interface PriceCheckEnrichmentOutcome {
    /**
     * Success may hold an empty list. Only Failed carries a reason.
     */
    data class Success(val items: List<PriceCheckItemEnrichment>) : PriceCheckEnrichmentOutcome
    data class Failed(val reason: String) : PriceCheckEnrichmentOutcome
}
