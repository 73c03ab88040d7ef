/*
 * Lists the six states that an item in a price-check task can be in.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

/**
 * Статус позиции задачи «Проверка ценников».
 */
enum class PriceCheckItemStatus {
    SCAN_TAG,
    CORRECT_TAG,
    CHANGE_TAG,
    PRODUCT_WITHOUT_TAG,
    PRINTED_TAG,
    NO_PRODUCT,
}
