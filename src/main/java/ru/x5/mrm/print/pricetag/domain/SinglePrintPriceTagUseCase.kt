/*
 * Prints a price tag for one item by wrapping the given item code, printer and layout into a
 * one-element request list, sending it through the repository's suspending print call, and copying
 * the result into a domain info object.
 */
package ru.x5.mrm.print.pricetag.domain

import ru.x5.mrm.gk.model.printPrice.PriceLayoutRequest
import ru.x5.mrm.gk.model.printPrice.PricePrinterRequest
import ru.x5.mrm.print.pricetag.data.PriceTagRepository
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.domain.model.PrintPriceTagInfo

class SinglePrintPriceTagUseCase(
    private val repository: PriceTagRepository
) {
    suspend operator fun invoke(
        plu: String?,
        printerName: String?,
        printerType: String?,
        isDefaultPrinter: Boolean,
        layoutName: String?,
        layoutType: String?
    ): PrintPriceTagInfo {
        // Null text arguments become empty strings here, except the printer name, which is passed
        // on as given.
        val printPriceTagRequests: List<PrintPriceTagRequest> = listOf(
            PrintPriceTagRequest(
                itemId = plu.orEmpty(),
                printer = PricePrinterRequest(
                    name = printerName,
                    type = printerType.orEmpty(),
                    defaultPrinter = isDefaultPrinter,
                ),
                layout = PriceLayoutRequest(
                    name = layoutName.orEmpty(),
                    layout = layoutType.orEmpty(),
                )
            )
        )
        // Suspends until the repository returns; any exception it throws reaches the caller, since
        // nothing here catches it.
        val printData = repository.printPriceTagsSuspend(printPriceTagRequests)
        return PrintPriceTagInfo(
            successPrintItems = printData.successPrintItems,
            zeroPriceItems = printData.zeroPriceItems,
            message = printData.message
        )
    }
}
