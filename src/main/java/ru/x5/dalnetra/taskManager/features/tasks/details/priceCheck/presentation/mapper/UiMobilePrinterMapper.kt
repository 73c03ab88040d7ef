/*
 * Converts the domain mobile-printer state into its UI counterpart case by case. Only Ready
 * carries data, and its paper colour goes through the private paper mapper below. Both whens are
 * exhaustive, so a new domain case must be mapped before the code compiles.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.MobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceTagPaper
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiMobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceTagPaper

internal fun MobilePrinterState.toUi(): UiMobilePrinterState =
    when (this) {
        MobilePrinterState.Loading -> UiMobilePrinterState.Loading
        MobilePrinterState.Disabled -> UiMobilePrinterState.Disabled
        MobilePrinterState.PaperNotSelected -> UiMobilePrinterState.PaperNotSelected
        is MobilePrinterState.Ready -> UiMobilePrinterState.Ready(paper.toUi())
    }

private fun PriceTagPaper.toUi(): UiPriceTagPaper =
    when (this) {
        PriceTagPaper.WHITE -> UiPriceTagPaper.WHITE
        PriceTagPaper.YELLOW -> UiPriceTagPaper.YELLOW
    }
