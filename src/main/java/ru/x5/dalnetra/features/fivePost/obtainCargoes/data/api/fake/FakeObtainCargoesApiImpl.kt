/*
 * Stands in for ObtainCargoesApi without any network, answering every call from a replaceable
 * lambda that a caller can reassign. Each override ignores its arguments and invokes the matching
 * lambda at call time, so a reassignment takes effect on the next call and not before. Only
 * obtainReject and createIncident keep anything from the call: they store their request in a
 * read-only property, replacing the previous one, before building the response. All other state
 * lives in the result lambdas, which start with fixed sample data.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.fake

import ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api.ObtainCargoesApi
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

class FakeObtainCargoesApiImpl : ObtainCargoesApi {

    /**
     * Results are lambdas rather than plain values, so a replacement can build a fresh response on
     * every call or throw, and a thrown exception propagates out of the suspend call to the
     * caller.
     */
    var checkRedirectResult: () -> RedirectResponse = { RedirectResponse(message = null, needRedirect = false, needCheckStatus = false) }
    var obtainResult: () -> CargoesAcceptanceResponse = { CargoesAcceptanceResponse(message = "Принято") }
    var obtainCheckResult: () -> DeliveryObtainCheckResponse = { DeliveryObtainCheckResponse(canBePlaced = true, message = null) }
    var obtainRejectResult: () -> DeliveryObtainRejectResponse = { DeliveryObtainRejectResponse(message = "Отклонено") }
    var createIncidentResult: () -> CreateIncidentResponse = { CreateIncidentResponse(message = "Инцидент создан") }
    /**
     * The default shelf list has a single entry; assign a lambda returning an empty list to
     * exercise the empty case.
     */
    var getShelfListResult: () -> List<ShelfResponse> = { listOf(ShelfResponse(id = "shelf-1", tobaccoId = "tobacco-1", shelfNo = "A1")) }
    var getObtainParcelListResult: () -> List<BarcodeInfoResponse> = {
        listOf(
            BarcodeInfoResponse(
                partnerBarcode = "barcode-1",
                clientOrderId = "order-1",
                omniBarcode = "omni-1",
                partnerName = "5post",
                incidentId = null,
                localizedPointType = "Постамат",
            ),
        )
    }
    /**
     * The default point has all three incident-creation flags on, with dynamic capacity and
     * barcode linking off.
     */
    var getPointInfoResult: () -> PointInfoResponse = {
        PointInfoResponse(
            locationId = "location-1",
            pointEnabled = true,
            bufferEnabled = true,
            storeId = "store-1",
            createBagIncidentEnabled = true,
            createObtainIncidentEnabled = true,
            createReturnIncidentEnabled = true,
            dynamicCapacityEnabled = false,
            linkBarcodeEnabled = false,
        )
    }
    /**
     * The default totals agree with their parts: 2 + 1 = 3 ready to withdraw and 4 + 2 = 6 waiting
     * placement, while every bag and return counter is zero.
     */
    var getStoreSummaryResult: () -> StoreSummaryResponse = {
        StoreSummaryResponse(
            countOfFreeCellsInPostamat = 10,
            countOfFreeCellsInTobacco = 5,
            countOfReadyToWithdrawnFromPostamat = 2,
            countOfReadyToWithdrawnFromTobacco = 1,
            countOfReadyToWithdrawnTotal = 3,
            countOfWaitingPlacingInPostamat = 4,
            countOfWaitingPlacingInTobacco = 2,
            countOfWaitingPlacingTotal = 6,
            countOfWaitingReceiptBags = 0,
            countOfPrepareToReturn = 0,
            countOfReadyToShipBags = 0,
        )
    }
    var getShipmentMessageResult: () -> ShipmentMessageResponse = {
        ShipmentMessageResponse(message = "Сообщение")
    }

    /**
     * Holds only the most recent createIncident request; it stays null until the first call, and
     * the private setter means only that override writes it.
     */
    var lastCreateIncidentRequest: CreateIncidentRequest? = null
        private set
    /**
     * Holds only the latest obtainReject request, null until the first call, under the same
     * private-setter rule.
     */
    var lastObtainRejectRequest: DeliveryObtainRejectRequest? = null
        private set

    /**
     * The delivery identity is ignored, so every request gets the same response until the lambda
     * is reassigned.
     */
    override suspend fun checkRedirect(request: DeliveryIdentityRequest) = checkRedirectResult()

    override suspend fun obtain(request: DeliveryIdentityRequest) = obtainResult()

    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest) = obtainCheckResult()

    /**
     * The request is recorded before the lambda runs, so it is kept even when the lambda throws.
     */
    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse {
        lastObtainRejectRequest = request
        return obtainRejectResult()
    }

    /**
     * Records the request first for the same reason, so an incident request can be inspected after
     * a failing response.
     */
    override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse {
        lastCreateIncidentRequest = request
        return createIncidentResult()
    }

    /**
     * storeId is ignored here and in the three store lookups below, so every store returns the
     * same data.
     */
    override suspend fun getShelfList(storeId: String) = getShelfListResult()

    override suspend fun getObtainParcelList(storeId: String) = getObtainParcelListResult()

    override suspend fun getPointInfo(storeId: String) = getPointInfoResult()

    override suspend fun getStoreSummary(storeId: String) = getStoreSummaryResult()

    /**
     * messageCode is ignored, so every code yields the same message.
     */
    override suspend fun getShipmentMessage(messageCode: String) = getShipmentMessageResult()
}
