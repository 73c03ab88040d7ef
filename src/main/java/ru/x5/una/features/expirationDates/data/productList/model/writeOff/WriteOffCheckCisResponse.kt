/*
 * Serializable response with two nullable string fields, allowed and affordances.
 */
package ru.x5.una.features.expirationDates.data.productList.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
internal class WriteOffCheckCisResponse(
    val allowed: String?,
    val affordances: String?,
)
