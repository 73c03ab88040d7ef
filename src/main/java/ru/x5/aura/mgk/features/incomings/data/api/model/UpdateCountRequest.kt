/*
 * Serializable request body that carries a single integer count.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateCountRequest(
    @SerialName("actualCount") val count: Int,
)
