/*
 * Turns a price-print-first bottom sheet result into a print event on the view model, then clears
 * the stored result. A null result posts nothing, but the result is still cleared.
 */
package ru.x5.mrm.printPriceTag.ui

import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.printPriceTag.pricePrintFirst.ui.PricePrintFirstBottomSheetResult
import ru.x5.mrm.printPriceTag.pricePrintFirst.ui.PriceType
import ru.x5.mrm.printPriceTag.ui.model.PrintPriceTagUIEvent

suspend fun PrintPriceTagScreen.handlePricePrintFirstResult(
    result: Any?,
    resultManager: ResultManager,
    key: String?
) {
    (result as PricePrintFirstBottomSheetResult?)?.let {
        // Only the first component, the price type, is used.
        val (priceType) = it
        when (priceType) {
            // A standard price type leads to standard printing.
            PriceType.STANDARD -> {
                viewModel.postEvent(PrintPriceTagUIEvent.PrintStandard)

            }

            // A promo price type leads to promo printing.
            PriceType.PROMO -> {
                viewModel.postEvent(PrintPriceTagUIEvent.PrintPromo)

            }
        }
    }
    // Falls back to the result class name when no explicit key was given
    resultManager.clearResult(key ?: PricePrintFirstBottomSheetResult::class.java.canonicalName!!)
}
