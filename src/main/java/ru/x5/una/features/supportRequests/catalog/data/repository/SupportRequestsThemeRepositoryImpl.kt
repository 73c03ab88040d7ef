/*
 * Loads the support-request themes for a catalog node from the backend. It sends a GET request to
 * api/support-themes/ with a node_id query parameter, decodes the body as a list of theme
 * responses, and maps each item to a domain theme that keeps only its supportId, as id, and its
 * name.
 */
package ru.x5.una.features.supportRequests.catalog.data.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments

import ru.x5.una.features.supportRequests.catalog.data.model.SupportRequestsThemeResponse
import ru.x5.una.features.supportRequests.catalog.domain.model.SupportRequestsTheme
import ru.x5.una.features.supportRequests.catalog.domain.repository.SupportRequestsThemeRepository

class SupportRequestsThemeRepositoryImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : SupportRequestsThemeRepository {
    override suspend fun getSupportRequestThemes(nodeId: Int?): List<SupportRequestsTheme> {
        return backendHttpPrivateApiClient.request {
            url {
                appendPathSegments("api/support-themes/")
                // Kotlin's toString on a null Int gives the text "null", so a null nodeId is sent
                // as node_id=null.
                parameters.append("node_id", nodeId.toString())
            }
            method = HttpMethod.Get
        }.body<List<SupportRequestsThemeResponse>>().map { itemResponse ->
            SupportRequestsTheme(
                id = itemResponse.supportId,
                name = itemResponse.name
            )
        }
    }

}
