/*
 * Declares a suspending lookup of themes for a catalog node id, which may be null.
 */
package ru.x5.una.features.supportRequests.catalog.domain.repository

import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsTheme

interface SupportRequestsThemeRepository {

    suspend fun getSupportRequestThemes(
        nodeId: Int?
    ): List<SupportRequestsTheme>

}
