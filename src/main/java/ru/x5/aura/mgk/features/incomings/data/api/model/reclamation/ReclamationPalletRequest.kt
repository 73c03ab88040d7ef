/*
 * Serializable request body naming a pallet by its number and flagging manual addition of items.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model.reclamation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag is written under the JSON key manualAdditionOfItems, not under its property name.
 */
@Serializable
data class ReclamationPalletRequest(
    val palletNumber: String,
    @SerialName("manualAdditionOfItems")
    val isManualAdditionOfItems: Boolean,
)
