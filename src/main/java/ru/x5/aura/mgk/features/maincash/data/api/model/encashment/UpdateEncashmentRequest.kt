/*
 * Serializable request body carrying denomination amounts, a bag number, a locked flag and a
 * device id.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class UpdateEncashmentRequest(
    val denominationAmounts: List<EncashmentDenominationResponse>,
    val bagNumber: String,
    val locked: Boolean,
    val deviceId: String,
)
