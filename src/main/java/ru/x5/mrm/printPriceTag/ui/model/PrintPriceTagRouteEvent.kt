/*
 * Navigation requests for the price tag printing flow, each carrying what the target needs, such
 * as tag counts, PLU codes or a layout list.
 */
package ru.x5.mrm.printPriceTag.ui.model

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class PrintPriceTagRouteEvent {

  class OpenPricePrintFirst(val standardCount: Int, val promoCount: Int) : PrintPriceTagRouteEvent()

  class Finish(val pluList: List<String>) : PrintPriceTagRouteEvent()

  class OpenLayoutList(
    val target: LayoutTarget,
    val layoutList: List<PriceTagLayout>,
    val selectedLayout: Layout?
  ) : PrintPriceTagRouteEvent()

  /**
   * Data-free destinations are data objects, so they compare equal and print by name.
   */
  data object OpenSettings : PrintPriceTagRouteEvent()
  data object GkAuthScreen : PrintPriceTagRouteEvent()
}
