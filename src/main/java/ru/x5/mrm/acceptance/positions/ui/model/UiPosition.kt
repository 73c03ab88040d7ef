/*
 * Holds one pallet position as shown in the list; quantity and thumbnail may be absent.
 */
package ru.x5.mrm.acceptance.positions.ui.model

import ru.x5.mrm.core.model.ProductUnit

class UiPosition(
    val id: String,
    val plu: String,
    val name: String,
    val quantity: Float?,
    val unit: ProductUnit,
    val imageThumbnail: String?,
)
