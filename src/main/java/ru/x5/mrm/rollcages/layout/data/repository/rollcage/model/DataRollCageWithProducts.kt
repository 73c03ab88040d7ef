/*
 * Pairs one roll cage with its product list, as the wrapper mapper builds it.
 */
package ru.x5.mrm.rollcages.layout.data.repository.rollcage.model

import ru.x5.mrm.rollcages.layout.data.repository.product.model.DataRollCageProduct

class DataRollCageWithProducts(
    val rollCage: DataRollCage,
    val products: List<DataRollCageProduct>
)
