/*
 * Serializable PUT body for updating a collection: per-denomination amounts, bag number, lock flag
 * and device id, with two JSON names differing from the property names.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SaveCashBoxCollectionRequest(
    @SerialName("denominationAmounts")
    val denominationAmountRequest: List<DenominationAmountRequest>,
    val bagNumber: String,
    @SerialName("locked")
    val isLocked: Boolean,
    val deviceId: String,
)
