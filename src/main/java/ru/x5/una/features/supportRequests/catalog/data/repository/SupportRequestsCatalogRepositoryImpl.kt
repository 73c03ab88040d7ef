/*
 * Fetches one level of the support request catalog over HTTP and turns it into domain objects. The
 * request hits the support-nodes path, optionally filtered by a parent id, and the JSON body is
 * decoded into response models that are mapped one to one into SupportRequestsCatalogLevel,
 * keeping list order.
 */
package ru.x5.una.features.supportRequests.catalog.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments
import ru.x5.una.features.supportRequests.catalog.data.model.SupportRequestsCatalogLevelResponse
import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsCatalogRepository

class SupportRequestsCatalogRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : SupportRequestsCatalogRepository {

    override suspend fun getSupportRequestsCatalog(
        parentId: Int?
    ): List<SupportRequestsCatalogLevel> {
        return backendHttpPrivateApiClient
            .get {
                url {
                    appendPathSegments("api/support-nodes/")
                    // When parentId is null no parent_id query parameter is sent at all; parentId
                    // 7 adds parent_id=7.
                    parentId?.let { id ->
                        parameters.append(name = "parent_id", value = id.toString())
                    }
                }
            }
            .body<List<SupportRequestsCatalogLevelResponse>>()
            .map {
                // Arguments are passed by position, so their order must match the constructor's
                // parameter order.
                SupportRequestsCatalogLevel(
                    it.id,
                    it.parentId,
                    it.name,
                    it.hasChild,
                    it.blockedText,
                )
            }
    }

}
