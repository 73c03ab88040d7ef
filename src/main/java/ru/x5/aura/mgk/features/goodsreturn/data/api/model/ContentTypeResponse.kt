/*
 * Holds one required string, byAlcohol, decoded with kotlinx.serialization; decoding fails if the
 * field is missing.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentTypeResponse(
    val byAlcohol: String,
)
