/*
 * Pairs one roll cage with the list of products assigned to it.
 */
package ru.x5.mrm.rollcages.palletSort.data.repository.rollcage.model

import ru.x5.mrm.rollcages.palletSort.data.repository.product.model.DataRollCageProduct

class DataRollCageWithProducts(
    val rollCage: DataRollCage,
    val products: List<DataRollCageProduct>,
)
