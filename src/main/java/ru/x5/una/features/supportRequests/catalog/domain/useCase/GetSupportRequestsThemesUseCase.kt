/*
 * Wraps the theme repository so that callers fetch themes for a node through one suspending call,
 * without caching or filtering.
 */
package ru.x5.una.features.supportRequests.catalog.domain.useCase

import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

class GetSupportRequestsThemesUseCase(
    private val supportRequestsThemeRepository: SupportRequestsThemeRepository
) {

    /**
     * Not marked operator, so callers call invoke by name; a null nodeId and any repository
     * exception pass through unchanged.
     */
    suspend fun invoke(nodeId: Int?): List<SupportRequestsTheme> {
        return supportRequestsThemeRepository.getSupportRequestThemes(nodeId)
    }

}
