/*
 * Serializable data class pairing a non-null code and name, with equality comparing both.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
internal data class WriteOffDocumentTypeResponse(
    val code: String,
    val name: String
)
