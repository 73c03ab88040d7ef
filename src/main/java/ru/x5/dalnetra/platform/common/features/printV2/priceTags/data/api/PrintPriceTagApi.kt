/*
 * Declares the suspending calls for price-tag printing: printing price lists, printing color jobs,
 * checking whether color printing is on, creating an activated print task, and sorting items into
 * color and blank groups. Callers must run inside a coroutine. Each request and response type is a
 * kotlinx-serializable class.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.ArrangeColorPrintRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintColorJobsRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request.PrintPriceTagRequest
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.ArrangeColorPrintResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.PrintPriceResponse
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response.SafePrintPriceTagResponse

/**
 * This constant is private to the file, so its only use is as the default sort type for
 * safePrintPrice.
 */
private const val PRINT_SORT_TYPE = "direct"

interface PrintPriceTagApi {

    suspend fun pricePrint(request: List<PrintPriceRequest>): PrintPriceResponse

    suspend fun printColorJobs(request: PrintColorJobsRequest)
        : PrintColorJobsResponse

    /**
     * Включена ли цветная печать
     * */
    suspend fun isColorPrintEnabled(): Boolean

    /**
     * Создание активированной задачи на печать
     * */
    suspend fun printActivatedPriceTags(
        taskId: String,
        request: List<PrintPriceTagRequest>
    )

    /**
     * Kotlin does not let overriding methods redeclare default values, so every call through this
     * interface that omits sortType sends "direct".
     */
    suspend fun safePrintPrice(
        sortType: String = PRINT_SORT_TYPE,
        request: List<PrintPriceTagRequest>
    ): SafePrintPriceTagResponse

    /** Категоризация ценников на цвет, бигблюнки и смолблюнки **/
    suspend fun arrangeColorPrint(request: ArrangeColorPrintRequest): ArrangeColorPrintResponse
}
