/*
 * Holds one marked product's identifiers, name, prices, promo details, optional dates and text,
 * plus a check notification, in a form kotlinx.serialization can encode and decode.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

import kotlinx.serialization.Serializable

/**
 * Both dates stay raw nullable strings; nothing here parses them.
 */
@Deprecated("")
@Serializable
internal class MarkingItemResponse(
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
