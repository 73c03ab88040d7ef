/*
 * Fetches resource requirement detail with a GET request on the injected backend HttpClient and
 * decodes the body into the response model. The store's SAP code goes into the path, while paging
 * and channels become query parameters.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

internal class ResourceRequirementTsxDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : ResourceRequirementTsxDetailApi {

    override suspend fun getResourceRequirementTsxDetail(
        sapCode: String,
        paging: PagingParams,
        businessChannel: List<String>,
    ) = backendHttpPrivateApiClient.get {
        url {
            appendPathSegments("aura-dashboards/api-mob/store")
            // The SAP code sits between the store prefix and the report path.
            appendPathSegments(sapCode, "rp-chch-tsx/detail/")
            // A null page or size leaves that parameter out of the query entirely.
            paging.page?.let { parameters.append("page", it.toString()) }
            paging.size?.let { parameters.append("page_size", it.toString()) }
            // Each channel becomes its own repeated business_channel parameter, and an empty list
            // adds none.
            businessChannel.forEach { parameters.append("business_channel", it) }
        }
    }.body<ResourceRequirementTsxDetailResponse>()
}
