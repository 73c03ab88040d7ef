/*
 * Holds one markdown item's data in a kotlinx.serialization class, where the nullable properties
 * can take null values.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key for isCisDeletionByScan is scanDatamatrixDeleteRequired, set by its SerialName; every
 * other property is keyed by its own name.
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
    @SerialName("scanDatamatrixDeleteRequired") val isCisDeletionByScan: Boolean?
)
