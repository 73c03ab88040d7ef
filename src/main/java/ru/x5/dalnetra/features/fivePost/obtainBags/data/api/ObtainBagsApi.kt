/*
 * Declares the suspend-based contract for the bag-obtaining feature's remote calls, so callers
 * must invoke every operation from a coroutine. Delivery and incident operations take a typed
 * request object, while lookups take plain string keys; each call returns a typed response.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api

import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.CreateIncidentRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryIdentityRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainCheckRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.request.DeliveryObtainRejectRequest
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.CargoesAcceptanceResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.CreateIncidentResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.DeliveryObtainCheckResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.DeliveryObtainRejectResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.RedirectResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ReportObtainResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ShelfResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.ShipmentMessageResponse
import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.response.StoreSummaryResponse

interface ObtainBagsApi {

    suspend fun checkRedirect(
        request: DeliveryIdentityRequest,
    ): RedirectResponse

    suspend fun obtain(
        request: DeliveryIdentityRequest,
    ): CargoesAcceptanceResponse

    suspend fun obtainCheck(
        request: DeliveryObtainCheckRequest,
    ): DeliveryObtainCheckResponse

    suspend fun obtainReject(
        request: DeliveryObtainRejectRequest,
    ): DeliveryObtainRejectResponse

    suspend fun createIncident(
        request: CreateIncidentRequest,
    ): CreateIncidentResponse

    /**
     * Returns a bare list of shelves rather than a wrapper response, unlike the other store-scoped
     * lookups.
     */
    suspend fun getShelfList(
        storeId: String,
    ): List<ShelfResponse>

    /**
     * Both size and bagBarcode are nullable, so callers may omit either one. The contract itself
     * does not define how an omitted value is treated.
     */
    suspend fun getBagsToObtain(
        storeId: String,
        size: Int?,
        bagBarcode: String?,
    ): ReportObtainResponse

    suspend fun getPointInfo(
        storeId: String,
    ): PointInfoResponse

    suspend fun getStoreSummary(
        storeId: String,
    ): StoreSummaryResponse

    /**
     * Unlike the other lookups, this one is keyed by a message code rather than by a store id.
     */
    suspend fun getShipmentMessage(
        messageCode: String,
    ): ShipmentMessageResponse
}
