/*
 * Pairs a named balance with its whole-number amount, decoded by kotlinx.serialization.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model.encashment

import kotlinx.serialization.Serializable

@Serializable
data class EncashmentRkoBalanceResponse(
    val amount: Long,
    val balanceName: String
)
