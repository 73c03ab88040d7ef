/*
 * Holds one product line on a pallet for the domain layer. The quantity and both image references
 * may be absent.
 */
package ru.x5.mrm.acceptance.positions.domain.model

import ru.x5.mrm.core.model.ProductUnit

class PalletPosition(
    val id: String,
    val plu: String,
    val name: String,
    val unit: ProductUnit,
    val quantity: Float?,
    val imageThumbnail: String?,
    val imageFullSize: String?
)
