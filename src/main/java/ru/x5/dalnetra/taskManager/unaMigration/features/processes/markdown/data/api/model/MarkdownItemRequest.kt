/*
 * Serializable request body describing one markdown item by article, barcode, prices, quantity,
 * shelf-life date and excise or CIS codes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.Serializable

/**
 * Callers must pass article, markdownPrice and quantity, each possibly null; the other fields
 * default to null.
 */
@Serializable
class MarkdownItemRequest(
    val article: String?,
    val markdownPrice: Float?,
    val regularPrice: Float? = null,
    val quantity: Float?,
    val alcoSetsExciseStamps: List<List<String>>? = null,
    val exciseStamps: List<String>? = null,
    val cises: List<String>? = null,
    val barcode: String? = null,
    val shelfLifeDate: String? = null,
)
