/*
 * Reports whether color printing is available by returning the repository's isColorPrinterEnabled
 * result unchanged.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class GetColorPrintIsEnabledUseCase(
    private val repository: PrintPriceTagRepository
) {
    suspend operator fun invoke(): Boolean {
        return repository.isColorPrinterEnabled()
    }
}
