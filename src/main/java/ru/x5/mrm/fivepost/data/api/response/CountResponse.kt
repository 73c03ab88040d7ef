/*
 * Serializable response carrying one required integer field, cargoesCount.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class CountResponse(
    val cargoesCount: Int,
)
