/*
 * Prints price tags through the print API, reports the printed item ids to the statistics API,
 * then builds PrintData from the requests and the server's list of zero-price items. The three
 * steps run in that order on the IO dispatcher, and if either call throws, no PrintData is built.
 */
package ru.x5.mrm.print.pricetag.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.print.pricetag.data.model.PluRequest
import ru.x5.mrm.print.pricetag.data.model.PrintData
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.data.model.SafePrintPriceTagResponse

class PriceTagRepositoryImpl(
    private val api: PriceTagApi,
    private val statisticApi: PriceTagStatisticApi,
) : PriceTagRepository {

    override suspend fun printPriceTagsSuspend(printPriceTagRequests: List<PrintPriceTagRequest>): PrintData = withContext(Dispatchers.IO) {
        val response = api.safePrintPriceSuspend(requestBodies = printPriceTagRequests)
        val pluListRequest = printPriceTagRequests.map { PluRequest(plu = it.itemId) }
        // Statistics go out after printing and before the result is built: each request's itemId
        // becomes one PluRequest plu, with duplicates kept.
        statisticApi.sendPrintedPluListSuspend(pluListRequest)
        getPriceTagListWrapperSuspend(
            printPriceTagRequests = printPriceTagRequests,
            safePrintPriceTagResponse = response
        )
    }

    private fun getPriceTagListWrapperSuspend(
        printPriceTagRequests: List<PrintPriceTagRequest>,
        safePrintPriceTagResponse: SafePrintPriceTagResponse
    ): PrintData {
        // Only the ids listed in zeroPriceItems are excluded from the printed list.
        val zeroPriceItemsIds = safePrintPriceTagResponse.zeroPriceItems
        // Items the server reported with a zero price are not counted as printed
        val successPrintItemsIds = if (zeroPriceItemsIds.isEmpty()) {
            // With no zero-price items, every requested id counts as printed, in request order.
            printPriceTagRequests.map { it.itemId }
        } else {
            // Request order and duplicates are kept. Example: requests 1, 2, 3 with zeroPriceItems
            // [2] give successPrintItems [1, 3].
            printPriceTagRequests.filter { it.itemId !in zeroPriceItemsIds }
                .map { it.itemId }
        }
        // The server message is passed through unchanged.
        return PrintData(
            successPrintItems = successPrintItemsIds,
            zeroPriceItems = zeroPriceItemsIds,
            message = safePrintPriceTagResponse.message
        )
    }
}
