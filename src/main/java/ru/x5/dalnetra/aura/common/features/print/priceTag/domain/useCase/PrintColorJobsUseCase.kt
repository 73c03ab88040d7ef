/*
 * Submits color print jobs by passing the printer names, price tags and color print type strings,
 * in that order, to PrintPriceTagRepository.printColorPrintJobs, and returns its
 * ColorPrintJobResult. Unlike ArrangeColorPrintUseCase, it also takes colorPrintTypes.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

@Deprecated("")
class PrintColorJobsUseCase(private val repository: PrintPriceTagRepository) {
    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        priceTags: List<PriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        return repository.printColorPrintJobs(
            bigPrinterName,
            smallPrinterName,
            priceTags,
            colorPrintTypes
        )
    }
}
