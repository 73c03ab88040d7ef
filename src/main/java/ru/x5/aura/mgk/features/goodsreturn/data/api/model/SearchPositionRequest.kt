/*
 * Carries a result limit plus optional, nullable search filters in a kotlinx-serializable form.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every caller must pass each filter, even as null.
 */
@Serializable
data class SearchPositionRequest(
    val limit: Int,
    val itemIds: List<String>?,
    val itemNameContains: String?,
    val merchandiseGroupIds: List<String>?,
    val unitOfMeasureCode: String?
)
