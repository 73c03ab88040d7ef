/*
 * Passes the two optional printer names and the price tags to the repository's arrangeColorPrint.
 * It returns the resulting color print jobs unchanged and adds no filtering or checks of its own.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJob
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class ArrangeColorPrintUseCase(
    private val repository: PrintPriceTagRepository
) {
    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>
    ): List<ColorPrintJob> {
        return repository.arrangeColorPrint(bigPrinterName, smallPrinterName, items)
    }
}
