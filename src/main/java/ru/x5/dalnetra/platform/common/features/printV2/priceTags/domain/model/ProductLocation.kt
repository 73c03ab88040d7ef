/*
 * Places a product by its rack, shelf and position numbers.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

data class ProductLocation(
    val rackNumber: Int,
    val shelfNumber: Int,
    val positionNumber: Int
)
