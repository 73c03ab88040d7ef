/*
 * Sends price tags as color print jobs. It forwards both optional printer names, the tags and the
 * color print type strings to the repository's printColorPrintJobs and returns its
 * ColorPrintJobResult unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class PrintColorJobsUseCase(
    private val repository: PrintPriceTagRepository
) {
    suspend operator fun invoke(
        bigPrinterName: String?,
        smallPrinterName: String?,
        priceTags: List<PriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        return repository.printColorPrintJobs(bigPrinterName, smallPrinterName, priceTags, colorPrintTypes)
    }
}
