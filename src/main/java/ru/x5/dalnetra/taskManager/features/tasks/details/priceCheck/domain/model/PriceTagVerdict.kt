package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/** Verdict сервиса сверки ценника. */
data class PriceTagVerdict(
    val status: PriceTagVerdictStatus,
    val itemCodes: List<String>,
    val isPriceTag: Boolean = true,
    val hasPromo: Boolean? = null,
)
