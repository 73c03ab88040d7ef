/*
 * Declares the suspending operations that the price-tag use cases in this package delegate to:
 * plain and color printing, color job arrangement, promo lookup and tag clearing. The use cases
 * pass their arguments through without checks. So handling of empty lists or null printer names is
 * left to the implementation.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ItemPromoInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPrice

@Deprecated("")
interface PrintPriceTagRepository {

    /**
     * PrintPriceTagUseCase calls this instead of printPriceTags when the store's network is TS5,
     * and it yields the same result type.
     */
    suspend fun getPrintSettings(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult

    suspend fun printPriceTags(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult

    suspend fun isColorPrinterEnabled(): Boolean

    suspend fun printColorPrintJobs(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult

    /**
     * Returns a list of ColorPrintJob, where printColorPrintJobs returns a single
     * ColorPrintJobResult and also takes color print types.
     */
    suspend fun arrangeColorPrint(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>
    ): List<ColorPrintJob>

    suspend fun fetchItemsPromoInfo(itemIds: List<String>): List<ItemPromoInfo>

    suspend fun printActivatedPriceTags(taskId: Long, priceTags: List<PriceTag>)

    suspend fun clearPriceTags(pluList: List<String>)

    suspend fun printPrice(printPriceRequests: List<PrintPrice>): PriceTagsPrintResult
}
