/*
 * Fetches one page of org units from the organizational-units endpoint through the private HTTP
 * client and unwraps the list from its envelope, and posts a store switch for an employee.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitResponse
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.OrgUnitTotalResponse
import ru.x5.dalnetra.aura.features.reMain.storeSelection.data.api.model.SwitchStoreRequest

class OrgUnitSelectApiImpl(
    private val unaPrivateHttpClient: HttpClient,
) : OrgUnitSelectApi {

    /**
     * Deserializes the response as an OrgUnitTotalResponse envelope and returns only its results
     * list.
     */
    override suspend fun getAll(
        commercialNetwork: String?,
        page: Int,
        pageSize: Int,
        level: OrgUnitLevel?,
        parentId: Long?,
        query: String?,
    ): List<OrgUnitResponse> = unaPrivateHttpClient.get("api/organizational-units/") {
        // Ktor's parameter skips a null value, so a null network, parent, query or level leaves
        // that filter out of the URL.
        parameter("commercial_network", commercialNetwork)
        parameter("page", page)
        parameter("page_size", pageSize)
        parameter("parent_id", parentId)
        parameter("search", query)
        // The level is sent under its API name, e.g. OrgUnitLevel.REGION becomes type=region.
        parameter("type", level?.toRequest())
        parameter("query", query)
    }.body<OrgUnitTotalResponse>().results

    override suspend fun switchStore(
        employeeId: Long,
        request: SwitchStoreRequest,
    ) {
        // The employee id goes into the path, the request is sent as the body, and the response is
        // not read.
        unaPrivateHttpClient.post("api/v3/employees/$employeeId/switch-store/") {
            method = HttpMethod.Post
            setBody(request)
        }
    }
}
