/*
 * Converts domain price-tag models into print-service request bodies, sends them through
 * PrintPriceTagApi, and maps the replies back into domain results such as color print jobs and
 * PriceTagsPrintResult. Each print method builds its request from a tag's plu, current printer and
 * current layout. getPrintSettings sends a settings request and turns every returned print group
 * into prepared print requests without printing anything. printPrice sends prepared prices and
 * merges the reply into printed and zero-price lists. Promo lookups go through ProductApi and
 * cached tags are deleted through PriceTagDao; the class keeps no mutable state of its own.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.repository

import ru.x5.dalnetra.aura.common.database.dao.PriceTagDao
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.PrintPriceTagApi
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.model.PrintItem
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangeIdRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceChangePrintTaskRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PriceLayoutRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PricePrinterRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.ArrangeColorPrintMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.ColorPrintTypeRequestMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.PrintColorJobsMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.PrintPriceMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper.PrintPriceRequestMapper
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ItemPromoInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPrice
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PrintPriceRequestWithMessage
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi

/**
 * Holds only its injected dependencies, so calls share no state and results depend only on
 * arguments and the services' replies.
 */
internal class PrintPriceTagRepositoryImpl(
    private val api: PrintPriceTagApi,
    private val productApi: ProductApi,
    private val priceTagDao: PriceTagDao
) : PrintPriceTagRepository {

    /**
     * Sends one PrintItem per tag, in input order, with layoutType null when the tag has no
     * current layout; both printer names are forwarded unchanged, including null.
     */
    override suspend fun arrangeColorPrint(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>
    ): List<ColorPrintJob> {
        val apiItems = items.map { item ->
            PrintItem(
                plu = item.plu,
                layoutType = item.currentLayout?.type?.value
            )
        }
        val request = ArrangeColorPrintRequest(bigPrinterName, smallPrinterName, apiItems)
        val response = api.arrangeColorPrint(request)
        return ArrangeColorPrintMapper(response)
    }

    /**
     * Puts all items into a single Job for both printers; the color print types are forwarded as
     * given.
     */
    override suspend fun printColorPrintJobs(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        val apiItems = items.map { item ->
            PrintItem(
                plu = item.plu,
                layoutType = item.currentLayout?.type?.value
            )
        }
        val job = PrintColorJobsRequest.Job(
            bigPrinterName = bigPrinterName,
            smallPrinterName = smallPrinterName,
            items = apiItems
        )
        // The first constructor argument is the fixed literal "MRM" on every call.
        val request = PrintColorJobsRequest(
            "MRM",
            job = job,
            colorPrintTypes = colorPrintTypes
        )
        val response = api.printColorJobs(request)
        return PrintColorJobsMapper(response)
    }

    /**
     * Builds one request per tag, so duplicate tags are sent twice; a tag without a printer sends
     * null name and type with isDefault false.
     */
    override suspend fun printPriceTags(
        priceTags: List<PriceTagForPrint>
    ): PriceTagsPrintResult {
        val requestBody = priceTags.map { productPriceTag ->
            PrintPriceTagRequest(
                itemId = productPriceTag.plu,
                printer = PricePrinterRequest(
                    name = productPriceTag.currentPrinter?.name,
                    type = productPriceTag.currentPrinter?.type?.name,
                    isDefault = productPriceTag.currentPrinter?.isDefault ?: false
                ),
                layout = PriceLayoutRequest(
                    name = productPriceTag.currentLayout?.name,
                    layout = productPriceTag.currentLayout?.type?.value
                )
            )
        }

        val response = api.safePrintPrice(request = requestBody)
        // An item counts as printed if the service did not list it as zero-price. Example:
        // requests A, B, C with zeroPriceItems [B] give printedItems [A, C]. The empty branch only
        // skips the filter and yields the same list.
        val printed = if (response.zeroPriceItems.isEmpty()) {
            requestBody.map { it.itemId }
        } else {
            requestBody
                .filter { it.itemId !in response.zeroPriceItems }
                .map { it.itemId }
        }
        return PriceTagsPrintResult(
            printedItems = printed,
            zeroPriceItems = response.zeroPriceItems,
            message = response.message
        )
    }

    /**
     * All tags go into one settings request, whose printer comes from the first tag; each print
     * group in the reply becomes one PrintPriceRequestWithMessage, keeping that group's message.
     */
    override suspend fun getPrintSettings(priceTags: List<PriceTagForPrint>): PriceTagsPrintResult {
        val settingsRequest = createSettingsRequest(priceTags)
        val summaryResponse = api.pricePrint(listOf(settingsRequest))

        val allWithMessage = mutableListOf<PrintPriceRequestWithMessage>()
        for (print in summaryResponse.prints) {
            // Each print result becomes a request that copies every task with its priceChangeId
            // status set to "NEW" and the other fields unchanged. The color print type comes from
            // the group, while smallPrinterName and autoPrint come from the settings request.
            val printRequests = print.printResults.map { printResult ->
                PrintPriceRequest(
                    priceChangePrintTasks = printResult.priceChangePrintTaskModels.map { request ->
                        PriceChangePrintTaskRequest(
                            priceChangeId = request.priceChangeId.copy(status = "NEW"),
                            copiesCount = request.copiesCount,
                            layoutSize = request.layoutSize,
                            priceListOrientation = request.priceListOrientation,
                            productLocation = request.productLocation,
                            layout = request.layout
                        )
                    },
                    printerName = printResult.printerName,
                    colorPrintType = ColorPrintTypeRequestMapper(print.colorPrintType),
                    smallPrinterName = settingsRequest.printerName,
                    autoPrint = settingsRequest.autoPrint
                )
            }
            allWithMessage += PrintPriceRequestWithMessage(
                message = print.message,
                printPrice = printRequests.map { PrintPriceMapper(it) }
            )
        }

        // Nothing is printed at this step, so the printed and zero-price lists are always empty
        // and isExistToNextPrint is always true; the prepared groups travel in groupPrintPrice.
        return PriceTagsPrintResult(
            isExistToNextPrint = true,
            printedItems = emptyList(),
            zeroPriceItems = emptyList(),
            message = null,
            groupPrintPrice = allWithMessage
        )
    }

    /**
     * All prepared prices go out in one API call, and the single reply is wrapped in a list to
     * reuse the shared merge logic.
     */
    override suspend fun printPrice(printPrices: List<PrintPrice>): PriceTagsPrintResult {
        val body = printPrices.map { PrintPriceRequestMapper(it) }
        val response = api.pricePrint(body)
        return mapPrintResponsesToResult(listOf(response))
    }

    /**
     * priceTags must be non-empty because first() throws NoSuchElementException on an empty list.
     * Only the first tag's printer name is used, or an empty string when it has none; each tag
     * adds a task keyed by its plu.
     */
    private fun createSettingsRequest(priceTags: List<PriceTagForPrint>): PrintPriceRequest {
        return PrintPriceRequest(
            priceChangePrintTasks = priceTags.map { productPriceTag ->
                PriceChangePrintTaskRequest(
                    priceChangeId = PriceChangeIdRequest(
                        article = productPriceTag.plu
                    ),
                    layoutSize = productPriceTag.currentLayout?.type.handleDeprecated(),
                    layout = productPriceTag.currentLayout?.type?.value
                )
            },
            printerName = priceTags.first().currentPrinter?.name ?: ""
        )
    }

    /**
     * Linked sets keep first-seen order and drop duplicates. Example: tasks for A, B, A and errors
     * for C give printed [A, B] and zero-price [C].
     */
    private fun mapPrintResponsesToResult(allPrintResponses: List<PrintPriceResponse>): PriceTagsPrintResult {
        val printedItems = linkedSetOf<String>()
        val zeroPriceItems = linkedSetOf<String>()
        var lastMessage: String? = null

        // The message comes from the last print of the last response that has prints; a response
        // with no prints leaves the earlier message in place.
        allPrintResponses.forEach { response ->
            if (response.prints.isNotEmpty()) {
                lastMessage = response.prints.last().message
            }

            // Every task in every result of every print counts its article as printed, whether or
            // not the same article also appears in an error.
            response.prints
                .asSequence()
                .flatMap { print -> print.printResults.asSequence() }
                .flatMap { result -> result.priceChangePrintTaskModels.asSequence() }
                .forEach { printed ->
                    printedItems += printed.priceChangeId.article
                }

            // Error item ids are gathered as zero-price items independently, so an article may
            // appear in both lists.
            response.errors.forEach { error ->
                zeroPriceItems += error.itemIds
            }
        }

        return PriceTagsPrintResult(
            printedItems = printedItems.toList(),
            zeroPriceItems = zeroPriceItems.toList(),
            message = lastMessage
        )
    }

    /**
     * Builds the same per-tag request as printPriceTags, sends it under the given task id and
     * ignores the reply.
     */
    override suspend fun printActivatedPriceTags(
        taskId: Long,
        priceTags: List<PriceTag>
    ) {
        val requestBody = priceTags.map { productPriceTag ->
            PrintPriceTagRequest(
                itemId = productPriceTag.plu,
                printer = PricePrinterRequest(
                    name = productPriceTag.currentPrinter?.name,
                    type = productPriceTag.currentPrinter?.type?.name,
                    isDefault = productPriceTag.currentPrinter?.isDefault ?: false
                ),
                layout = PriceLayoutRequest(
                    name = productPriceTag.currentLayout?.name,
                    layout = productPriceTag.currentLayout?.type?.value
                )
            )
        }
        api.printActivatedPriceTags(
            taskId = taskId,
            request = requestBody
        )
    }

    override suspend fun fetchItemsPromoInfo(itemIds: List<String>): List<ItemPromoInfo> {
        // A null reply from the price-check call is treated as an empty list.
        val fresh = productApi.fetchPriceChecks(itemIds).orEmpty()
        // Entries without an article are dropped. isPromo is false when promo or promoPrice is
        // null. Example: three DTOs, one without an article, give two results.
        return fresh.mapNotNull { dto ->
            val article = dto.article ?: return@mapNotNull null
            ItemPromoInfo(
                plu = article,
                isPromo = dto.promo?.promoPrice ?: false
            )
        }
    }

    /**
     * Returns the service's flag unchanged, with no caching.
     */
    override suspend fun isColorPrinterEnabled(): Boolean {
        return api.isColorPrintEnabled()
    }

    override suspend fun clearPriceTags(pluList: List<String>) {
        // Deletes one plu per DAO call, one after another; an empty list does nothing and a
        // duplicate plu is deleted twice.
        pluList.forEach { priceTagDao.nukePriceTagByPluSuspend(it) }
    }
}
