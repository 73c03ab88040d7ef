/*
 * Implements the catalog calls as HTTP GET requests on the injected client. Each call appends a
 * fixed path segment, adds a query parameter only when its id is non-null, and deserializes the
 * body into a list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model.SupportRequestsCatalogLevelResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.data.model.SupportRequestsThemeResponse

class SupportRequestsCatalogApiImpl(private val backendPrivateHttpClient: HttpClient): SupportRequestsCatalogApi{
    override suspend fun getSupportRequestsCatalog(parentId: String?): List<SupportRequestsCatalogLevelResponse>{
        val response = backendPrivateHttpClient.get {
            url {
                appendPathSegments("api/support-nodes/")
                // When parentId is null, no parent_id parameter is sent and the request carries no
                // filter.
                if(parentId!=null){
                    parameters.append("parent_id", parentId)
                }
            }
        }
        // body() infers the list type from the return type, so a response of a different shape
        // fails to deserialize.
        return response.body()
    }

    override suspend fun getSupportRequestsThemes(nodeId: String?): List<SupportRequestsThemeResponse>{
        val response = backendPrivateHttpClient.get {
            url {
                appendPathSegments("api/support-themes/")
                // As with parent_id, a null nodeId omits node_id entirely.
                if(nodeId!=null){
                    parameters.append("node_id", nodeId)
                }
            }
        }
        return response.body()
    }
}
