/*
 * Locates a product by rack, shelf and position number, all plain integers.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

data class ProductLocation(
    val rackNumber: Int,
    val shelfNumber: Int,
    val positionNumber: Int
)
