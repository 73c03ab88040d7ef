/*
 * Holds one pallet item decoded from JSON, mapping the snake_case keys release_date and
 * rollcage_number onto camelCase properties.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only plu and status are non-null and have no defaults, so decoding fails if either is missing.
 */
@Serializable
class PalletItemResponse(
    val plu: String,
    val photos: Photos?,
    val status: String,
    val category: String?,
    @SerialName("release_date")
    val releaseDate: String?,
    val expiration: String?,
    @SerialName("rollcage_number")
    val rollCageNumber: Long?,
    val quantity: Float?
)
