/*
 * Serializable product location made of rack, shelf and position numbers, with no range checks.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable

@Serializable
data class ProductLocationRequest(
    val rackNumber: Int,
    val shelfNumber: Int,
    val positionNumber: Int
)
