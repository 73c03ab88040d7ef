/*
 * Serializable response pairing a required name with required info text.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactlessAcceptanceShortResponse(
    val name: String,
    val info: String,
)
