/*
 * Serializable pair of an integer code and a name.
 */
package ru.x5.mrm.gk.model.pallet

import kotlinx.serialization.Serializable

@Serializable
class PalletViolationResponse(
    val code: Int,
    val name: String,
)
