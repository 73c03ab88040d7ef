package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Статус verdict'а сервиса сверки ценника.
 */
enum class PriceTagVerdictStatus {
    /**
     * Only PRICE_TAG_CORRECT leads to CORRECT_TAG; the other statuses resolve to CHANGE_TAG.
     */
    PRICE_TAG_CORRECT,
    PRICE_TAG_INCORRECT,
    NOT_FOUND,
}
