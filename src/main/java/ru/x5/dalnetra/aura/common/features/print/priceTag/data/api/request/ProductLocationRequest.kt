/*
 * Serializable location of a product as rack, shelf and position numbers.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ProductLocationRequest(
    val rackNumber: Int,
    val shelfNumber: Int,
    val positionNumber: Int
)
