/*
 * Holds an optional id and plu, a unit and an optional net weight.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import ru.x5.mrm.core.model.ProductUnit

class SearchPositionData(
    val id: String?,
    val plu: String?,
    val unit: ProductUnit,
    val netWeight: Float?
)
