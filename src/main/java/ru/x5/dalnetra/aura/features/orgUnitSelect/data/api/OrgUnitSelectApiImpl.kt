/*
 * Calls the org-unit endpoints through the private HTTP client. One is a paged, filtered GET whose
 * response is unwrapped to its results list. The other is a POST that switches an employee's
 * store, sending the request as the body and not reading the response.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.OrgUnitTotalResponse
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.model.SwitchStoreRequest

class OrgUnitSelectApiImpl(
    private val privateHttpClient: HttpClient,
) : OrgUnitSelectApi {

    /** One page of the org units; a null parent, level or query leaves that filter out of the URL. */
    override suspend fun getAll(
        commercialNetwork: String,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?,
    ): List<OrgUnitResponse> = privateHttpClient.get("api/organizational-units/") {
        // The page number and page size are passed as given. Only the results list of the decoded
        // OrgUnitTotalResponse reaches the caller; its other fields are dropped.
        parameter("commercial_network", commercialNetwork)
        parameter("page", page)
        parameter("page_size", pageSize)
        parameter("parent_id", parentId)
        parameter("search", query)
        // The level is converted with toRequest before it is sent, so the query carries the
        // request form of the level and not the domain value.
        parameter("type", level?.toRequest())
    }.body<OrgUnitTotalResponse>().results

    override suspend fun switchStore(employeeId: Long, request: SwitchStoreRequest) {
        // The employee id is placed in the path, and the call returns as soon as the request
        // completes; the response body is ignored.
        privateHttpClient.post("api/v3/employees/$employeeId/switch-store/") {
            setBody(request)
        }
    }
}
