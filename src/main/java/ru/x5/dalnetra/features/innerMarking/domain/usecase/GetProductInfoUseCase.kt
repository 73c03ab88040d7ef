/*
 * Passes an item id to the repository's product lookup and returns its result unchanged.
 */
package ru.x5.dalnetra.features.innerMarking.domain.usecase

import ru.x5.dalnetra.features.innerMarking.domain.model.DataProductInfo
import ru.x5.dalnetra.features.innerMarking.domain.repository.InnerMarkingRepository

@Deprecated("")
class GetProductInfoUseCase(
    private val repository: InnerMarkingRepository
) {
    /**
     * Null when the product is unknown.
     */
    suspend operator fun invoke(itemId: String): DataProductInfo? {
        // No caching or mapping happens here, so every call reaches the repository again.
        return repository.getProductInfo(itemId = itemId)
    }
}
