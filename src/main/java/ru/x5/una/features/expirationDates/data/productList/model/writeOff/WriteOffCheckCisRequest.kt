/*
 * Serializable request body carrying a required datamatrix string and an optional article that
 * defaults to null.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
internal class WriteOffCheckCisRequest(
    val datamatrix: String,
    val article: String? = null
)
