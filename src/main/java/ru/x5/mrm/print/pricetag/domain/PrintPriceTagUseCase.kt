/*
 * Builds per-item print requests the same way as the activated-tag use case and sends them through
 * the price tag repository without a task id. It returns the repository's response reshaped into a
 * domain PrintPriceTagInfo.
 */
package ru.x5.mrm.print.pricetag.domain

import ru.x5.mrm.gk.model.printPrice.PriceLayoutRequest
import ru.x5.mrm.gk.model.printPrice.PricePrinterRequest
import ru.x5.mrm.print.pricetag.data.PriceTagRepository
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.domain.model.PrintPriceTagInfo
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag

class PrintPriceTagUseCase(private val repository: PriceTagRepository) {

    suspend operator fun invoke(
        productPriceTags: List<ProductPriceTag>
    ): PrintPriceTagInfo {
        // One request per product, in input order; a null layout name or layout type becomes an
        // empty string.
        val printPriceTags = productPriceTags.map { item ->
            PrintPriceTagRequest(
                itemId = item.plu,
                printer = PricePrinterRequest(
                    name = item.currentPrinter.name,
                    type = item.currentPrinter.type.name,
                    defaultPrinter = item.currentPrinter.isDefaultPrinter,
                ),
                layout = PriceLayoutRequest(
                    name = item.currentLayout.name.orEmpty(),
                    layout = item.currentLayout.layoutType?.value.orEmpty(),
                ),
            )
        }

        // Suspends until printing completes; the response's successful items, zero-price items and
        // message are passed through as-is.
        val resp = repository.printPriceTagsSuspend(printPriceTags)
        return PrintPriceTagInfo(
            successPrintItems = resp.successPrintItems,
            zeroPriceItems = resp.zeroPriceItems,
            message = resp.message,
        )
    }
}
