/*
 * Declares suspend calls that fetch support-request catalog levels and the themes for a node.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model.SupportRequestsCatalogLevelResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model.SupportRequestsThemeResponse

interface SupportRequestsCatalogApi{
    /**
     * A null parentId is passed through rather than treated as an error.
     */
    suspend fun getSupportRequestsCatalog(parentId: String?): List<SupportRequestsCatalogLevelResponse>
    suspend fun getSupportRequestsThemes(nodeId: String?): List<SupportRequestsThemeResponse>
}
