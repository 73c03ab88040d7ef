/*
 * Turns each product price tag into a print request carrying its PLU, current printer and current
 * layout, then hands the whole batch, tied to a task id, to the task repository. Nothing is
 * returned, so the repository call is the only outcome.
 */
package ru.x5.mrm.print.pricetag.domain

import ru.x5.mrm.gk.model.printPrice.PriceLayoutRequest
import ru.x5.mrm.gk.model.printPrice.PricePrinterRequest
import ru.x5.mrm.print.pricetag.data.PrintPriceTagTaskRepository
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag

class PrintActivatedPriceTagUseCase(private val repository: PrintPriceTagTaskRepository) {

    suspend operator fun invoke(
        taskId: Long,
        productPriceTags: List<ProductPriceTag>
    ) {
        // One request per product, in input order; an empty list still produces an empty batch
        // that is sent. A missing layout name or layout type becomes an empty string, and the
        // printer type is sent by its name property.
        val printPriceTags = productPriceTags.map { item ->
            PrintPriceTagRequest(
                itemId = item.plu,
                printer = PricePrinterRequest(
                    name = item.currentPrinter.name,
                    type = item.currentPrinter.type.name,
                    defaultPrinter = item.currentPrinter.isDefaultPrinter
                ),
                layout = PriceLayoutRequest(
                    name = item.currentLayout.name.orEmpty(),
                    layout = item.currentLayout.layoutType?.value.orEmpty()
                )
            )
        }

        // Suspends until the repository finishes, and any exception it throws reaches the caller.
        repository.printActivatedPriceTags(
            taskId = taskId,
            printPriceTagRequests = printPriceTags
        )
    }
}
