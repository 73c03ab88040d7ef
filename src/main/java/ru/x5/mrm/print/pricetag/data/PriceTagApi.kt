/*
 * Contract for sending a batch of price tags to safe printing.
 */
package ru.x5.mrm.print.pricetag.data

import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.data.model.SafePrintPriceTagResponse

/**
 * Default sort type, used when callers omit sortType.
 */
private const val PRINT_SORT_TYPE = "direct"

interface PriceTagApi {
    suspend fun safePrintPriceSuspend(
        sortType: String = PRINT_SORT_TYPE,
        requestBodies: List<PrintPriceTagRequest>,
    ): SafePrintPriceTagResponse
}
