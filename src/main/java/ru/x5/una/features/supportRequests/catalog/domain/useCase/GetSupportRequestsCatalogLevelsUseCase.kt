/*
 * Wraps the catalog repository so that callers fetch catalog levels through one suspending call,
 * with no caching or filtering of their own.
 */
package ru.x5.una.features.supportRequests.catalog.domain.useCase

import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository

class GetSupportRequestsCatalogLevelsUseCase(
    private val supportRequestsCatalogRepository: SupportRequestsCatalogRepository
) {

    /**
     * Not marked operator, so callers must write invoke explicitly; a null parentId and repository
     * exceptions pass straight through.
     */
    suspend fun invoke(parentId: Int?): List<SupportRequestsCatalogLevel> {
        return supportRequestsCatalogRepository.getSupportRequestsCatalog(parentId)
    }

}
