/*
 * JSON request body that names one pallet by its number, with manual item addition off by default.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization leaves a false default out of the JSON unless encodeDefaults is enabled.
 */
@Serializable
class AddPalletToReclamationRequestBody(
    @SerialName("palletNumber")
    val palletNumber: String,
    @SerialName("manualAdditionOfItems")
    val manualAdditionOfItems: Boolean = false
)
