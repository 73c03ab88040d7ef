/*
 * Serializable request body carrying several stamp strings plus an optional, nullable box id.
 */
package ru.x5.mrm.gk.model.alcoholStamp

import kotlinx.serialization.Serializable

@Serializable
class AddAlcoholSetStampRequest(
    val stamps: List<String>,
    val boxId: Long?,
)
