/*
 * Forwards a color print request to the repository: both optional printer names, the price tags
 * and the color print type strings pass through unchanged, and the repository's result is returned
 * as is.
 */
package ru.x5.mrm.printPriceTag.domain

import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.data.PrintColorJobsRepository
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJobResult

/**
 * Use case to print color print jobs.
 */
class PrintColorJobsUseCase(
    private val repository: PrintColorJobsRepository,
) {

    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<ProductPriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        return repository.printColorPrintJobs(
            bigPrinterName,
            smallPrinterName,
            items,
            colorPrintTypes
        )
    }
}
