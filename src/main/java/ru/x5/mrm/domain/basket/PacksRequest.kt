/*
 * Serializable pack entry; idStack travels under key stack, next to the pack weight.
 */
package ru.x5.mrm.domain.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PacksRequest (
    val id: String?,
    @SerialName("stack")
    val idStack: String?,
    val weight: Float,
)
