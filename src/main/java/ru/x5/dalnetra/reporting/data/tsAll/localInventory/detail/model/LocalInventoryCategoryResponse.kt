/*
 * Serializable model of one category row in the detail response, with snake_case keys mapped to
 * Kotlin property names.
 */
package ru.x5.dalnetra.reporting.data.tsAll.localInventory.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent key decodes as null instead of failing, and counts
 * arrive as Double.
 */
@Serializable
data class LocalInventoryCategoryResponse(
    val ui3: String? = null,
    @SerialName("plu_count")
    val pluCount: Double? = null,
    @SerialName("losses_pct")
    val lossesPct: Double? = null,
    @SerialName("losses_val")
    val lossesValue: Double? = null,
    @SerialName("date_li_formatted")
    val dateLi: String? = null
)
