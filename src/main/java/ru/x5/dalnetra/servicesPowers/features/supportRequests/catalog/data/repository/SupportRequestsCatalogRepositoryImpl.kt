/*
 * Fetches one level of the support-request catalog from the API on the IO dispatcher and turns
 * each returned item into a SupportRequestsCatalogLevel, keeping the API's order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api.SupportRequestsCatalogApi
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository

internal class SupportRequestsCatalogRepositoryImpl(
    private val api: SupportRequestsCatalogApi
): SupportRequestsCatalogRepository {

    /**
     * withContext moves the network call onto Dispatchers.IO and rethrows any API failure to the
     * caller.
     */
    override suspend fun getSupportRequestsCatalog(parentId: Int?): List<SupportRequestsCatalogLevel> = withContext(
        Dispatchers.IO) {
        // A null parentId is sent as null; otherwise the number goes as its decimal
        // text, e.g. 12 becomes "12".
        api.getSupportRequestsCatalog(
            parentId = parentId?.toString()
        ).map {
            // isNeedAttachment is not mapped, so every level built here keeps its default of
            // false.
            SupportRequestsCatalogLevel(
                id = it.id,
                parentId = it.parentId,
                name = it.name,
                hasChild = it.hasChild,
                blockedText = it.blockedText
            )
        }
    }

}
