/*
 * Immutable state the marked-product screen renders: description and header view data, clear
 * availability and a quantity.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.model

import ru.x5.mrm.acceptance.ui.components.MarkedProductDescriptionViewData
import ru.x5.mrm.acceptance.ui.components.MarkedProductHeaderViewData

/**
 * Every field has a default, so MarkedProductUIState() yields no view data, clearing disabled and
 * quantity 0.
 */
data class MarkedProductUIState(
    val descriptionData: MarkedProductDescriptionViewData? = null,
    val countViewData: MarkedProductHeaderViewData? = null,
    val isClearAvailable: Boolean = false,
    val quantity: Float = 0f,
)
