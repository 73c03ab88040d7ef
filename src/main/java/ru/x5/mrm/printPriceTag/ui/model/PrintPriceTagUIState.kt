/*
 * Screen state holding the price tag rows to show, empty by default.
 */
package ru.x5.mrm.printPriceTag.ui.model

import ru.x5.mrm.printPriceTag.ui.component.UiPrintPriceTagItem

data class PrintPriceTagUIState(val priceTagItems: List<UiPrintPriceTagItem> = emptyList())
