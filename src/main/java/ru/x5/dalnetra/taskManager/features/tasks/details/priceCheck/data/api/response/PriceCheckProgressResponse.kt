/*
 * Carries price-check progress counts decoded from JSON, mapping snake_case keys to camelCase
 * properties via SerialName.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload decode without failing.
 */
@Serializable
data class PriceCheckProgressResponse(
    val total: Int? = null,
    @SerialName("scan_tag") val scanTag: Int? = null,
    @SerialName("correct_tag") val correctTag: Int? = null,
    @SerialName("change_tag") val changeTag: Int? = null,
    @SerialName("product_without_tag") val productWithoutTag: Int? = null,
    @SerialName("printed_tag") val printedTag: Int? = null,
    @SerialName("no_product") val noProduct: Int? = null,
)
