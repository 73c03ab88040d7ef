/*
 * Serializable request body carrying one stamp string plus an optional, nullable box id.
 */
package ru.x5.mrm.gk.model.alcoholStamp

import kotlinx.serialization.Serializable

@Serializable
class AddAlcoholStampRequest(
    val value: String,
    val boxId: Long?,
)
