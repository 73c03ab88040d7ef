/*
 * Immutable screen state whose defaults are an empty list aimed at the queue with nothing
 * selected.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import ru.x5.mrm.gk.model.layout.LayoutType
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout

data class LayoutListUIState(
    val target: LayoutTarget = LayoutTarget.Queue,
    val layoutList: List<PriceTagLayout> = emptyList(),
    val selectedLayoutType: LayoutType? = null
)
