/*
 * Carries the result of a cart item count change: the new quantity and an optional total cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class UpdatedCartItem(
    val quantity: Int,
    val totalCost: Double?,
)
