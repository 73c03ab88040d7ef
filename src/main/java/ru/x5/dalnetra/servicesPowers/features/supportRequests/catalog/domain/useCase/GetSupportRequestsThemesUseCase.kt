/*
 * Wraps the theme repository in a callable use case that passes a node id straight through and
 * returns the repository's list of themes unchanged.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.useCase

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

class GetSupportRequestsThemesUseCase(
    private val supportRequestsThemeRepository: SupportRequestsThemeRepository
) {

    /**
     * Null is passed to the repository as is, and its exceptions reach the caller.
     */
    suspend operator fun invoke(nodeId: Int?): List<SupportRequestsTheme> {
        return supportRequestsThemeRepository.getSupportRequestThemes(nodeId)
    }
}
