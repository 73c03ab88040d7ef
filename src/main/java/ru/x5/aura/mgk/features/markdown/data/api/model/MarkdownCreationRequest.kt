/*
 * Holds one request's item data (article, name, merchandise group, unit, regular and markdown
 * price, quantity) plus print settings, device id and a status flag, as a serializable payload.
 */
package ru.x5.aura.mgk.features.markdown.data.api.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer lets input omit origin, which then decodes as null; every other
 * property has no default and must be present.
 */
@Serializable
data class MarkdownCreationRequest(
    val article: String,
    val itemName: String,
    val merchandiseGroupId: String,
    val merchandiseGroupName: String,
    val unitOfMeasureCode: String,
    val regularPrice: Double,
    val markdownPrice: Double,
    val quantity: Double,
    val printerName: String,
    val printCopies: Int,
    val deviceId: String,
    val inActiveMarkdownStatus: Boolean,
    val origin: String? = null,
)
