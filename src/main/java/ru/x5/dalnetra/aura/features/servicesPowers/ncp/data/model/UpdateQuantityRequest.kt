/*
 * Serializable request body that carries only the new quantity to set.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class UpdateQuantityRequest(
    val quantity: Int,
)
