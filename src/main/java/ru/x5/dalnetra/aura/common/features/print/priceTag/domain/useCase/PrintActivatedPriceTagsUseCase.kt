/*
 * Hands a task id and its price tags to PrintPriceTagRepository.printActivatedPriceTags. Nothing
 * is returned, so callers see only completion or a thrown exception.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.repository.PrintPriceTagRepository

@Deprecated("")
class PrintActivatedPriceTagsUseCase(private val repository: PrintPriceTagRepository) {
    suspend operator fun invoke(taskId: Long, priceTags: List<PriceTag>) {
        repository.printActivatedPriceTags(taskId, priceTags)
    }
}
