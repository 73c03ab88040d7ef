/*
 * Holds the product identity, name, unit and optional photo references for an act position.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model

import ru.x5.mrm.core.model.ProductUnit

class Product(
    val plu: String,
    val name: String,
    val unit: ProductUnit,
    val photoThumbnail: String?,
    val photoFullSize: String?,
)
