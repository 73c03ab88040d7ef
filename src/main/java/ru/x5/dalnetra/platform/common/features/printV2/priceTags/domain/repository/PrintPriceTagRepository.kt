/*
 * Declares the suspend contract that the price tag use cases delegate to. It covers printing tag
 * lists, either directly or through getPrintSettings, and printing prices. It also covers
 * arranging and running color print jobs, printing activated tags, looking up promo info and
 * checking the color printer. Only the interface is shown, so network use, thrown errors and the
 * handling of empty lists are set by each implementation.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ItemPromoInfo
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice

interface PrintPriceTagRepository {
    suspend fun printPriceTags(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult
    /**
     * Takes the same optional printer names and items as arrangeColorPrint, plus the list of color
     * print type strings. Either printer name may be null.
     */
    suspend fun printColorPrintJobs(bigPrinterName: String?, smallPrinterName: String?, items: List<PriceTag>,  colorPrintTypes: List<String>): ColorPrintJobResult
    suspend fun printPrice(printPriceRequests: List<PrintPrice>): PriceTagsPrintResult
    suspend fun isColorPrinterEnabled(): Boolean
    suspend fun printActivatedPriceTags(taskId: String, priceTags: List<PriceTag>)
    suspend fun arrangeColorPrint(bigPrinterName: String?, smallPrinterName: String?, items: List<PriceTag>): List<ColorPrintJob>
    suspend fun fetchItemsPromoInfo(itemIds: List<String>): List<ItemPromoInfo>

    suspend fun getPrintSettings(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult
}
