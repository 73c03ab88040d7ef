/*
 * Serializes an excise stamp value together with a box id that may be null.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomingsExciseStampRequest(
    val value: String,
    val boxId: Long?
)
