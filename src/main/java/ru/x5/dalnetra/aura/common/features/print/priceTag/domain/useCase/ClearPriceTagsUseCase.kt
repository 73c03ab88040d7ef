/*
 * Forwards the pluList strings unchanged to PrintPriceTagRepository.clearPriceTags, with no check
 * for an empty list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

class ClearPriceTagsUseCase(private val printPriceTagRepository: PrintPriceTagRepository) {

    suspend operator fun invoke(pluList: List<String>) {
        printPriceTagRepository.clearPriceTags(pluList)
    }
}
