/*
 * Serializable reply pairing a veterinary certificate status text with its enum category.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VeterinaryCertificateResponse(
    val status: String,
    val statusType: VeterinaryCertificateTypeApi,
)
