/*
 * Decodes one pallet from JSON with kotlinx.serialization, mapping snake_case keys onto Kotlin
 * properties and nesting its roll cages as RollCageResponse entries.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties accept a JSON null, while id, number, status and rollCages cannot be null.
 */
@Serializable
class PalletWithRollCagesResponse(
    val id: String,
    @SerialName("pallet_number")
    val number: String,
    @SerialName("release_date")
    val releaseDate: String?,
    @SerialName("distribution_center")
    val dcName: String?,
    val status: String,
    @SerialName("item_quantity")
    val itemQuantity: Int?,
    @SerialName("total_scanned")
    val totalScanned: Float?,
    @SerialName("is_completion_available")
    val isCompletionAvailable: Boolean?,
    @SerialName("rollcages")
    val rollCages: List<RollCageResponse>
)
