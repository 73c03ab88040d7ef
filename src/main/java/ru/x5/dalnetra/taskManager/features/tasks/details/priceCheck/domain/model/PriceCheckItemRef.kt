package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Минимальная ссылка на позицию задачи — id, plu, статус и признак промо.
 */
data class PriceCheckItemRef(
    val itemId: String,
    val plu: String,
    val status: PriceCheckItemStatus,
    val hasPromo: Boolean,
)
