/*
 * Fetches one store's widget data with a GET request. The path is built from fixed segments around
 * the SAP code, and the response body is converted into ResourceRequirementTsxResponse.
 */
package ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxResponse

class ResourceRequirementTsxApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : ResourceRequirementTsxApi {
    override suspend fun getResourceRequirementTsx(sapCode: String): ResourceRequirementTsxResponse =
        backendHttpPrivateApiClient.get {
            url {
                appendPathSegments("aura-dashboards/api-mob/store")
                // The SAP code sits between "store" and the report path, so code A1 gives
                // aura-dashboards/api-mob/store/A1/rp-chch-tsx/widget/.
                appendPathSegments(sapCode)
                appendPathSegments("rp-chch-tsx/widget/")
            }
        }.body()
}
