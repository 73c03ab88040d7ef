/*
 * Wraps the color-print arrangement in a callable use case: invoking it passes both optional
 * printer names and the price tags straight to the repository and returns its jobs.
 */
package ru.x5.mrm.printPriceTag.domain

import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.data.ArrangeColorPrintRepository
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJob

class ArrangeColorPrintUseCase(
    private val repository: ArrangeColorPrintRepository
) {

    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<ProductPriceTag>
    ): List<ColorPrintJob> {
        return repository.arrangeColorPrint(bigPrinterName, smallPrinterName, items)
    }
}
