/*
 * Carries a scanned PLU, a new-item flag and an optional basket status.
 */
package ru.x5.mrm.writeOff.ui.model

import ru.x5.mrm.domain.basket.BasketItemStatus

class ScannedItemInfo(
    val plu: String,
    val isNew: Boolean,
    val status: BasketItemStatus?
)
