package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.api.response

import kotlinx.serialization.Serializable

/**
 * Класс для конвертации ответа от бека по проверке маркировки
 */
@Serializable

class MarkingItemResponse(
    val article: String,
    val ean: String,
    val itemName: String,
    val shelfLifeDateTime: String?,
    val manufactureDateTime: String?,
    val promo: String,
    val discountAmount: Float,
    val priceAmount: Float,
    val text: String?,
    val notification: CheckMarkNotification
)
