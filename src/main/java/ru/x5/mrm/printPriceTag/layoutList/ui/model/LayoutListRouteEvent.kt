/*
 * Navigation outcomes of the layout list: a chosen layout, going back, or opening print settings.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

sealed class LayoutListRouteEvent {

    class Result(
        val layout: Layout
    ): LayoutListRouteEvent()

    object Back : LayoutListRouteEvent()

    object OpenPrintSettings : LayoutListRouteEvent()
}
