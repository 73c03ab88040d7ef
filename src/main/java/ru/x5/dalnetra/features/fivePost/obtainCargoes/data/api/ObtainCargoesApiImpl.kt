/*
 * Every obtain-cargoes network call goes through a single HttpClient, which is the class's only
 * state. Each call has the same path: choose a FivePostRequest variant, build it with
 * fivePostRequest, execute it, then let body() decode into the method's declared return type. No
 * call catches anything, so transport or decoding failures reach the caller unchanged. Calls that
 * send data pass a lambda that sets the body. Lookups put their argument into the request variant
 * and pass a named builder in place of a lambda.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody
import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.BarcodeInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.response.StoreSummaryResponse

/**
 * Each method builds one FivePostRequest on the 5Post OMS client, executes it and decodes the body;
 * requests with a body send it as JSON, lookups pass their default request hook.
 */
internal class ObtainCargoesApiImpl(
    private val client: HttpClient,
) : ObtainCargoesApi {

    /**
     * The redirect check is sent as the CheckPermission request, with the delivery identity as the
     * body.
     */
    override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse =
        client.fivePostRequest(FivePostRequest.CheckPermission) { setBody(request) }.execute().body()

    /**
     * The incident request is the body. The answer is decoded into a response whose message field
     * is non-null.
     */
    override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse =
        client.fivePostRequest(FivePostRequest.CreateIncident) { setBody(request) }.execute().body()

    /**
     * The store id is carried by the ObtainList variant rather than a body. body() decodes a JSON
     * array into the list because the return type says so.
     */
    override suspend fun getObtainParcelList(storeId: String): List<BarcodeInfoResponse> =
        client.fivePostRequest(FivePostRequest.ObtainList(storeId), GetObtainParcelListDefaultRequestBuilder)
            .execute().body()

    /**
     * The same lookup shape as the parcel list, using the PointInfo variant and its own default
     * builder.
     */
    override suspend fun getPointInfo(storeId: String): PointInfoResponse =
        client.fivePostRequest(FivePostRequest.PointInfo(storeId), GetPointInfoDefaultRequestBuilder)
            .execute().body()

    /**
     * Fetches the store's shelves, one ShelfResponse per array element.
     */
    override suspend fun getShelfList(storeId: String): List<ShelfResponse> =
        client.fivePostRequest(FivePostRequest.ShelfList(storeId), GetShelfListDefaultRequestBuilder)
            .execute().body()

    /**
     * Keyed by a message code, not a store id. Otherwise this is the same lookup shape as the
     * calls above.
     */
    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse =
        client.fivePostRequest(FivePostRequest.ShipmentMessage(messageCode), GetShipmentMessageDefaultRequestBuilder)
            .execute().body()

    /**
     * The store summary lookup, keyed by store id.
     */
    override suspend fun getStoreSummary(storeId: String): StoreSummaryResponse =
        client.fivePostRequest(FivePostRequest.InfoStoreSummary(storeId), GetStoreSummaryDefaultRequestBuilder)
            .execute().body()

    /**
     * obtain takes the same DeliveryIdentityRequest type as checkRedirect but is sent as the
     * Obtain request.
     */
    override suspend fun obtain(request: DeliveryIdentityRequest): CargoesAcceptanceResponse =
        client.fivePostRequest(FivePostRequest.Obtain) { setBody(request) }.execute().body()

    /**
     * The check request goes as the body. The decoded answer says whether the parcel can be
     * placed.
     */
    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse =
        client.fivePostRequest(FivePostRequest.ObtainCheck) { setBody(request) }.execute().body()

    /**
     * The reject request goes as the body. Only a nullable message is decoded from the answer.
     */
    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse =
        client.fivePostRequest(FivePostRequest.ObtainReject) { setBody(request) }.execute().body()
}
