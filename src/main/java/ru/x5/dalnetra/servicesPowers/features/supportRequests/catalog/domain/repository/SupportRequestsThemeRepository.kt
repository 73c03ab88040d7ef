/*
 * Declares the domain contract that loads support request themes for a node id, which may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsTheme

interface SupportRequestsThemeRepository {

    suspend fun getSupportRequestThemes(nodeId: Int?): List<SupportRequestsTheme>
}
