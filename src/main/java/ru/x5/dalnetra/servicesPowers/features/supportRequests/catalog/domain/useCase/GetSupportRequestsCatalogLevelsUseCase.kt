/*
 * Wraps the catalog repository in a callable use case that passes a parent id straight through and
 * returns the repository's list of levels unchanged.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository

class GetSupportRequestsCatalogLevelsUseCase(
    private val supportRequestsCatalogRepository: SupportRequestsCatalogRepository
) {

    /**
     * Suspends as long as the repository call does, and any exception from it reaches the caller.
     */
    suspend operator fun invoke(parentId: Int?): List<SupportRequestsCatalogLevel> {
        return supportRequestsCatalogRepository.getSupportRequestsCatalog(parentId)
    }
}
