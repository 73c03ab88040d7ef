/*
 * Loads the support-request themes for a catalog node from the shared API on the IO dispatcher and
 * maps each into a SupportRequestsTheme.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api.SupportRequestsCatalogApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

internal class SupportRequestsThemeRepositoryImpl(
    private val api: SupportRequestsCatalogApi
): SupportRequestsThemeRepository {

    override suspend fun getSupportRequestThemes(nodeId: Int?): List<SupportRequestsTheme> =
        withContext(Dispatchers.IO) {
            // A null nodeId stays null; any other value is sent as its decimal text.
            api.getSupportRequestsThemes(
                nodeId = nodeId?.toString()
            ).map {
                // The API's supportId becomes the theme id, and isNeedAttachment is left at its
                // default of false.
                SupportRequestsTheme(
                    id = it.supportId,
                    name = it.name
                )
            }
        }

}
