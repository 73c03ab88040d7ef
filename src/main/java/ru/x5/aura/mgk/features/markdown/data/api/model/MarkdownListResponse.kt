/*
 * Holds one record decoded from JSON by kotlinx.serialization, carrying identifiers, status,
 * quantity, prices and optional flags as plain values.
 */
package ru.x5.aura.mgk.features.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only markdownPrice and maxMarkdownPrice default to null and may be absent; under default Json
 * settings every other property, nullable ones included, must appear, and the key
 * scanDatamatrixDeleteRequired fills isScanDatamatrixDeleteRequired.
 */
@Serializable
data class MarkdownListResponse(
    val markdownId: Long,
    val markdownSapId: String?,
    val markdownCode: String,
    val article: String,
    val statusCode: String,
    val itemName: String?,
    val creationDateTime: String,
    val quantity: Double,
    val unitOfMeasureCode: String?,
    val regularPrice: Double,
    val markdownPercentage: Double,
    val markdownPrice: Double? = null,
    val minMarkdownPrice: Double,
    val maxMarkdownPrice: Double? = null,
    @SerialName("scanDatamatrixDeleteRequired")
    val isScanDatamatrixDeleteRequired: Boolean?,
    val affordances: List<String>?,
    val origin: String?
)
