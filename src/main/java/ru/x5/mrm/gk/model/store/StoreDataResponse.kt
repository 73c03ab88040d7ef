/*
 * Parses a store payload from JSON, taking the id from the boNumber key.
 */
package ru.x5.mrm.gk.model.store

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreDataResponse(
    @SerialName("boNumber") val id: String
)
