/*
 * Returns PrintPriceTagRepository.isColorPrinterEnabled directly, asking the repository again on
 * every call.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

@Deprecated("")
class GetColorPrintIsEnabledUseCase(private val repository: PrintPriceTagRepository) {
    suspend operator fun invoke(): Boolean {
        return repository.isColorPrinterEnabled()
    }
}
