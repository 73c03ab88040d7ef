/*
 * Declares the suspend calls for printing price tags and managing colour print jobs, each taking
 * serializable request objects. Every method except printActivatedPriceTags returns a value. The
 * interface holds no state and sets no call order.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.SafePrintPriceTagResponse

/**
 * Private to this file, so callers cannot name it; it serves only as the default sortType of
 * safePrintPrice.
 */
private const val PRINT_SORT_TYPE = "direct"

interface PrintPriceTagApi {

    /**
     * Returns nothing, so a caller sees only normal completion or a thrown exception.
     */
    suspend fun printActivatedPriceTags(taskId: Long, request: List<PrintPriceTagRequest>)

    /**
     * Because sortType has a default and comes before request, a caller that omits it must pass
     * request by name.
     */
    suspend fun safePrintPrice(
        sortType: String = PRINT_SORT_TYPE,
        request: List<PrintPriceTagRequest>,
    ): SafePrintPriceTagResponse

    suspend fun pricePrint(request: List<PrintPriceRequest>): PrintPriceResponse

    suspend fun isColorPrintEnabled(): Boolean

    suspend fun printColorJobs(request: PrintColorJobsRequest): PrintColorJobsResponse

    suspend fun arrangeColorPrint(request: ArrangeColorPrintRequest): ArrangeColorPrintResponse

}
