/*
 * Pairs one roll cage with its products, compared by both fields.
 */
package ru.x5.mrm.rollcages.layout.domain.rollcage.model

import ru.x5.mrm.rollcages.layout.domain.product.model.RollCageProduct

data class RollCageWithProducts(
    val rollCage: RollCage,
    val products: List<RollCageProduct>
)
