package ru.x5.mrm.print.pricetag.domain

import ru.x5.mrm.gk.model.printPrice.PriceLayoutRequest
import ru.x5.mrm.gk.model.printPrice.PricePrinterRequest
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskRepository
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag

/**
 * Prints price tags inside task taskId; nothing is returned, so the caller learns no per-item
 * outcome.
 */
class PrintActivatedPriceTagUseCase(private val repository: PrintPriceTagTaskRepository) {

    suspend operator fun invoke(
        taskId: Long,
        productPriceTags: List<ProductPriceTag>
    ) {
        // One request per item, in input order. A missing layout name or layout type is sent as an
        // empty string, not null. An empty input list still reaches the repository.
        val printPriceTags = productPriceTags.map { item ->
            PrintPriceTagRequest(
                plu = item.plu,
                pricePrinterRequest = PricePrinterRequest(
                    printer = item.currentPrinter.name,
                    printerType = item.currentPrinter.type.name,
                    isDefaultPrinter = item.currentPrinter.isDefaultPrinter
                ),
                priceLayoutRequest = PriceLayoutRequest(
                    layoutTag = item.currentLayout.name.orEmpty(),
                    layoutMode = item.currentLayout.layoutType?.value.orEmpty()
                )
            )
        }

        repository.printActivatedPriceTags(
            taskId = taskId,
            printPriceTag = printPriceTags
        )
    }
}
