/*
 * Internal serializable payload holding two required integers, quantum and quantity, with no
 * defaults.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class UpdateBasketQuantityRequest(
    val quantum: Int,
    val quantity: Int,
)
