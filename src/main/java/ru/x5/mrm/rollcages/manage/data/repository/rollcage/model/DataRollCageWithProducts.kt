/*
 * Holds a roll cage with its department name, status and products; number and department may be
 * null.
 */
package ru.x5.mrm.rollcages.manage.data.repository.rollcage.model

import ru.x5.mrm.rollcages.manage.data.repository.product.model.DataRollCageProduct

class DataRollCageWithProducts(
    val id: String,
    val number: String?,
    val department: String?,
    val status: String,
    val products: List<DataRollCageProduct>
)
