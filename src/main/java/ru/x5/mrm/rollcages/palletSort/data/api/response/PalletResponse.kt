/*
 * Holds one pallet decoded from JSON, renaming snake_case keys such as pallet_number and
 * item_quantity to Kotlin property names.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dcName is nullable, and no field has a default, so every other key is required when
 * decoding.
 */
@Serializable
class PalletResponse(
    val id: String,
    @SerialName("pallet_number")
    val number: String,
    @SerialName("release_date")
    val releaseDate: String,
    @SerialName("distribution_center")
    val dcName: String?,
    val status: String,
    @SerialName("item_quantity")
    val itemQuantity: Int
)
