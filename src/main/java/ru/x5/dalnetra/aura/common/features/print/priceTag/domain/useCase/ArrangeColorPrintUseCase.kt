/*
 * Passes the big and small printer names and the price tags straight to
 * PrintPriceTagRepository.arrangeColorPrint and returns its job list. Null names and empty lists
 * reach the repository unchanged.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

@Deprecated("")
class ArrangeColorPrintUseCase(private val repository: PrintPriceTagRepository) {
    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<PriceTag>
    ): List<ColorPrintJob> {
        return repository.arrangeColorPrint(bigPrinterName, smallPrinterName, items)
    }
}
