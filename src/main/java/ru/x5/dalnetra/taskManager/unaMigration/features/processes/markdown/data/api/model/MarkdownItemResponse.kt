/*
 * Describes one markdown item as received in JSON, decoded by kotlinx.serialization into a
 * read-only class whose status field uses the MarkdownItemStatusCode enum.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key scanDatamatrixDeleteRequired is read into isCisDeletionByScan; every other key must
 * match its property name exactly.
 */
@Serializable
class MarkdownItemResponse(
    val markdownId: Int,
    val markdownSapId: String?,
    val markdownCode: String,
    val statusCode: MarkdownItemStatusCode,
    val creationDateTime: String,
    val quantity: Float,
    val minMarkdownPrice: Float,
    val maxMarkdownPrice: Float?,
    val markdownPrice: Float?,
    val markdownPercentage: Float,
    val article: String,
    val itemName: String?,
    val unitOfMeasureCode: String?,
    val regularPrice: Float,
    val affordances: List<String>?,
    val origin: String?,
    @SerialName("scanDatamatrixDeleteRequired")
    val isCisDeletionByScan: Boolean?,
)
