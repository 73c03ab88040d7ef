/*
 * Identifies a position to look up, by id or PLU, with unit and optional net weight.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.core.model.ProductUnit

data class SearchPosition(
    val positionId: String?,
    val plu: String?,
    val unit: ProductUnit,
    val netWeight: Float?
)
