/*
 * Turns price-tag domain objects into requests for the print API and maps the responses back into
 * domain results. Color printing has two steps: arrangeColorPrint asks the server to group items
 * into jobs, then printColorPrintJobs submits the same items with the chosen color print types.
 * Price printing also has two steps: getPrintSettings sends one settings request built by
 * createSettingsRequest and returns groups, and the caller later passes them to printPrice, whose
 * response mapPrintResponsesToResult reduces to printed and zero-price ids. printPriceTags and
 * printActivatedPriceTags send one printer-and-layout request per tag, while promo lookup goes
 * through the product API. The class keeps no state beyond its two API clients.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.repository

import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.PrintPriceTagApi
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.model.PrintItem
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PriceLayoutRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PricePrinterRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper.toColorPrintJobResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper.toColorPrintJobs
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper.toColorPrintTypeRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper.toPrintPrice
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.mapper.toPrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ItemPromoInfo
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPrice
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintPriceRequestWithMessage
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

/**
 * productApi is used only by fetchItemsPromoInfo; every other call goes through api.
 */
internal class PrintPriceTagRepositoryImpl(
    private val api: PrintPriceTagApi,
    private val productApi: ProductApi
) : PrintPriceTagRepository {

    override suspend fun arrangeColorPrint(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>
    ): List<ColorPrintJob> {
        // Each tag becomes a PrintItem of its plu and layout type, so a tag with no current layout
        // is sent with a null type. Both printer names may be null and are passed through
        // unchanged.
        val request = ArrangeColorPrintRequest(
            bigPrinterName,
            smallPrinterName,
            items.map { PrintItem(it.plu, it.currentLayout?.type) }
        )
        return api.arrangeColorPrint(request).toColorPrintJobs()
    }

    /**
     * The origin value is a fixed constant sent with every call. colorPrintTypes is forwarded as
     * given, without checking it against the jobs from arrangeColorPrint.
     */
    override suspend fun printColorPrintJobs(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        // Same items as arrangeColorPrint.
        val request = PrintColorJobsRequest(
            origin = "MRM",
            job = PrintColorJobsRequest.Job(
                bigPrinterName = bigPrinterName,
                smallPrinterName = smallPrinterName,
                items = items.map { PrintItem(it.plu, it.currentLayout?.type) }
            ),
            colorPrintTypes = colorPrintTypes
        )
        return api.printColorJobs(request).toColorPrintJobResult()
    }

    override suspend fun printPriceTags(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult {
        // One request is built per tag, in input order. If a tag has no current printer, name and
        // type are null and isDefault falls back to false. If it has no layout, both layout fields
        // are null.
        val requests = priceTags.map { priceTag ->
            PrintPriceTagRequest(
                itemId = priceTag.plu,
                printer = PricePrinterRequest(
                    name = priceTag.currentPrinter?.name,
                    type = priceTag.currentPrinter?.type?.name,
                    isDefault = priceTag.currentPrinter?.isDefault ?: false
                ),
                layout = PriceLayoutRequest(
                    name = priceTag.currentLayout?.name,
                    layout = priceTag.currentLayout?.type
                )
            )
        }
        val response = api.safePrintPrice(request = requests)
        val zeroItemIds = response.zeroPriceItems
        // Printed ids are the request ids minus those the server reported as zero-price. For
        // example, requests A, B, C with zeroPriceItems [B] give printed [A, C]. The empty-list
        // branch skips filtering and gives the same result. Duplicate plus stay in request order,
        // because this is a list, not a set.
        val printedItemIds = if (zeroItemIds.isEmpty()) {
            requests.map { it.itemId }
        } else {
            requests.filter { it.itemId !in zeroItemIds }.map { it.itemId }
        }
        return PriceTagsPrintResult(
            printedItems = printedItemIds,
            zeroPriceItems = zeroItemIds,
            message = response.message
        )
    }

    /**
     * Does not print. One settings call is made for all tags, and each returned group becomes a
     * PrintPriceRequestWithMessage for the caller to pass later to printPrice. Every task's
     * priceChangeId is rewritten with status "NEW".
     */
    override suspend fun getPrintSettings(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult {
        // 1. Создаем запрос на распределение
        val settingsRequest = createSettingsRequest(priceTags)

        // 2. Получаем настройки принтеров
        val settingsResponse = api.pricePrint(listOf(settingsRequest))

        // 3. Преобразуем ответ и создаем запросы на печать для каждой группы
        val printRequests = settingsResponse.prints.map { group ->
            group.printResults.map { result ->
                PrintPriceRequest(
                    priceChangePrintTasks = result.priceChangePrintTaskModels.map { task ->
                        PriceChangePrintTaskRequest(
                            priceChangeId = task.priceChangeId.copy(status = "NEW"),
                            layoutSize = task.layoutSize,
                            layout = task.layout,
                            copiesCount = task.copiesCount,
                            priceListOrientation = task.priceListOrientation,
                            productLocation = task.productLocation
                        )
                    },
                    printerName = result.printerName,
                    colorPrintType = group.colorPrintType.toColorPrintTypeRequest(),
                    smallPrinterName = settingsRequest.smallPrinterName,
                    autoPrint = settingsRequest.autoPrint
                )
            }.map { it.toPrintPrice() }.let { printPrices ->
                PrintPriceRequestWithMessage(group.message, printPrices)
            }
        }

        // The flag tells the caller that the groups still have to be printed. The id lists are always empty here
        // because nothing was sent to a printer yet.
        return PriceTagsPrintResult(
            isExistToNextPrint = true,
            printedItems = emptyList(),
            zeroPriceItems = emptyList(),
            message = null,
            groupPrintPrice = printRequests
        )
    }

    /**
     * All groups are sent in one pricePrint call. The single response is wrapped in a list so the
     * shared mapper can be reused.
     */
    override suspend fun printPrice(printPriceRequests: List<PrintPrice>): PriceTagsPrintResult {
        val groupResponse = api.pricePrint(printPriceRequests.map { it.toPrintPriceRequest() })

        return mapPrintResponsesToResult(listOf(groupResponse))
    }

    /**
     * Requires a non-empty list: first() throws NoSuchElementException on an empty one. Each task
     * carries only the article in its priceChangeId, and layoutSize comes from toLegacyLayoutSize
     * applied to the possibly null layout type.
     */
    private fun createSettingsRequest(priceTags: List<PriceTagForPrint>): PrintPriceRequest {
        val tasks = priceTags.map { tag ->
            PriceChangePrintTaskRequest(
                priceChangeId = PriceChangeIdRequest(
                    article = tag.plu
                ),
                layoutSize = tag.currentLayout?.type.toLegacyLayoutSize(),
                layout = tag.currentLayout?.type,
                copiesCount = tag.copyCount
            )
        }
        // The printer name comes from the first tag only, even if the other tags have different
        // printers; with no printer it becomes an empty string. smallPrinterName and autoPrint are
        // not set here, so getPrintSettings copies PrintPriceRequest's defaults for them into
        // every group request.
        return PrintPriceRequest(
            priceChangePrintTasks = tasks,
            printerName = priceTags.first().currentPrinter?.name ?: ""
        )
    }

    /**
     * Sets remove duplicate ids across responses, groups and tasks, and the lists keep insertion
     * order. An id can appear in both result lists, because printed and zero-price ids are
     * collected independently.
     */
    private fun mapPrintResponsesToResult(allPrintResponses: List<PrintPriceResponse>): PriceTagsPrintResult {
        val printedItemIds = mutableSetOf<String>()
        val zeroPriceItemIds = mutableSetOf<String>()
        var lastMessage: String? = null
        allPrintResponses.forEach { response ->
            if (response.prints.isNotEmpty()) {
                // The message comes from the last group of the last response that has any groups.
                // For example, groups with messages "a" then "b" give "b", and a later response
                // with no groups does not clear it.
                lastMessage = response.prints.last().message
            }
            response.prints.forEach {
                it.printResults.forEach {
                    it.priceChangePrintTaskModels.forEach {
                        // Every task article in the response counts as printed. The server's
                        // listing of a task is the only check made here.
                        printedItemIds.add(it.priceChangeId.article)
                    }
                }
            }
            // Each error contributes all of its itemIds to the zero-price list, whatever the error
            // is.
            response.errors.forEach { error ->
                zeroPriceItemIds.addAll(error.itemIds)
            }
        }
        return PriceTagsPrintResult(
            printedItems = printedItemIds.toList(),
            zeroPriceItems = zeroPriceItemIds.toList(),
            message = lastMessage
        )
    }

    /**
     * Builds the same per-tag request as printPriceTags, with the same null and false fallbacks,
     * but sends it under taskId. The response is not mapped, so the caller gets no printed or
     * zero-price ids.
     */
    override suspend fun printActivatedPriceTags(taskId: String, priceTags: List<PriceTag>) {
        val requests = priceTags.map { priceTag ->
            PrintPriceTagRequest(
                itemId = priceTag.plu,
                printer = PricePrinterRequest(
                    name = priceTag.currentPrinter?.name,
                    type = priceTag.currentPrinter?.type?.name,
                    isDefault = priceTag.currentPrinter?.isDefault ?: false
                ),
                layout = PriceLayoutRequest(
                    name = priceTag.currentLayout?.name,
                    layout = priceTag.currentLayout?.type
                )
            )
        }
        api.printActivatedPriceTags(taskId, requests)
    }

    override suspend fun fetchItemsPromoInfo(itemIds: List<String>): List<ItemPromoInfo> {
        // A null result from fetchPriceChecks becomes an empty list, so this method returns an
        // empty list in that case.
        val priceChectResponse = productApi.fetchPriceChecks(itemIds).orEmpty()
        return priceChectResponse.mapNotNull {
            // Entries without an article are dropped, so the result can be shorter than itemIds.
            // Its order follows the response, not the request.
            val id = it.article ?: return@mapNotNull null
            // A missing promo block or a null promoPrice counts as not promo.
            ItemPromoInfo(
                plu = id,
                isPromo = it.promo?.promoPrice ?: false
            )
        }
    }

    /**
     * Passes the API flag through unchanged, with no caching, so each call hits the API.
     */
    override suspend fun isColorPrinterEnabled(): Boolean {
        return api.isColorPrintEnabled()
    }
}
