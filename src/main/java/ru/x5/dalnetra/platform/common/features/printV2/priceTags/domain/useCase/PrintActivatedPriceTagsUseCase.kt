/*
 * Hands a task id and its price tags to the repository's printActivatedPriceTags. No result value
 * comes back for the caller to check.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.repository.PrintPriceTagRepository

class PrintActivatedPriceTagsUseCase(
    private val repository: PrintPriceTagRepository
) {
    suspend operator fun invoke(taskId: String, priceTags: List<PriceTag>) {
        repository.printActivatedPriceTags(taskId, priceTags)
    }
}
