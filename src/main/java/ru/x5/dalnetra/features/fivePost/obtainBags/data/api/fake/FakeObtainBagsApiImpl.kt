/*
 * Implements the bag-obtaining contract entirely in memory: each method skips any network work and
 * returns whatever its matching result lambda produces. Each lambda is a public var, so a caller
 * can replace it to script a different response or to throw. Because the lambda runs on every
 * call, a fresh object is built each time. Three methods also record the argument they received in
 * read-only properties, which lets a caller check what was sent. The default bag report is built
 * through two private helpers that derive counts and serial numbers from their inputs.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.api.fake

import ru.x5.dalnetra.features.fivePost.obtainBags.data.api.ObtainBagsApi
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

internal class FakeObtainBagsApiImpl : ObtainBagsApi {

    /**
     * Each of these holds only the most recent argument. Every call to the matching method
     * overwrites it, and it stays null until that method first runs. The private setters mean only
     * this class can write them.
     */
    var lastCreateIncidentRequest: CreateIncidentRequest? = null
        private set
    var lastObtainRejectRequest: DeliveryObtainRejectRequest? = null
        private set
    var lastGetBagsToObtainBarcode: String? = null
        private set

    /**
     * The default redirect answer passes null and two false flags positionally to the response
     * constructor.
     */
    var checkRedirectResult: () -> RedirectResponse = {
        RedirectResponse(null, false, false)
    }

    var obtainResult: () -> CargoesAcceptanceResponse = {
        CargoesAcceptanceResponse(message = "Принято")
    }

    var obtainCheckResult: () -> DeliveryObtainCheckResponse = {
        DeliveryObtainCheckResponse(
            canBePlaced = true,
            message = null,
        )
    }

    var obtainRejectResult: () -> DeliveryObtainRejectResponse = {
        DeliveryObtainRejectResponse(message = "Отклонено")
    }

    var createIncidentResult: () -> CreateIncidentResponse = {
        CreateIncidentResponse(
            message = "Инцидент создан",
        )
    }

    /**
     * The default shelves all share one tobaccoId and differ only in id and shelf number.
     */
    var getShelfListResult: () -> List<ShelfResponse> = {
        listOf(
            ShelfResponse(
                id = "shelf-1",
                tobaccoId = "tobacco-1",
                shelfNo = "A1",
            ),
            ShelfResponse(
                id = "shelf-2",
                tobaccoId = "tobacco-1",
                shelfNo = "A2",
            ),
            ShelfResponse(
                id = "shelf-3",
                tobaccoId = "tobacco-1",
                shelfNo = "B1",
            ),
        )
    }

    /**
     * The default report holds six bags chosen to cover different mixes: ready and not-ready bags,
     * both point types, cargoes with and without incident numbers, and one bag with no cargo at
     * all. Ranks run from 1 to 6 in list order.
     */
    var getBagsToObtainResult: () -> ReportObtainResponse = {
        ReportObtainResponse(
            listOf(
                bag(
                    barcode = "BAG-READY-POSTAMAT",
                    pointType = "POSTAMAT",
                    localizedPointType = "Постамат",
                    readyToObtain = true,
                    priority = 1,
                    cargoes = listOf(
                        cargo("c1", "P-1001", "O-1001", "WAITING_RECEIPT"),
                        cargo("c2", "P-1002", "O-1002", "RECEIVED"),
                    ),
                ),
                bag(
                    barcode = "BAG-READY-TOBACCO",
                    pointType = "TOBACCO",
                    localizedPointType = "Табак",
                    readyToObtain = true,
                    priority = 2,
                    cargoes = listOf(
                        cargo("c3", "P-2001", "O-2001", "PLACED"),
                    ),
                ),
                bag(
                    barcode = "BAG-NOT-READY",
                    pointType = "POSTAMAT",
                    localizedPointType = "Постамат",
                    readyToObtain = false,
                    priority = 3,
                    cargoes = listOf(
                        cargo("c4", "P-3001", "O-3001", "BLOCKING_PICK_UP"),
                        cargo("c5", "P-3002", "O-3002", "WAITING_RECEIPT"),
                    ),
                ),
                bag(
                    barcode = "BAG-ALL-INCIDENTS",
                    pointType = "POSTAMAT",
                    localizedPointType = "Постамат",
                    readyToObtain = false,
                    priority = 4,
                    cargoes = listOf(
                        cargo("c6", "P-4001", "O-4001", "LOST", incidentId = 101),
                        cargo("c7", "P-4002", "O-4002", "ABSENT", incidentId = 102),
                    ),
                ),
                bag(
                    barcode = "BAG-MIXED-INCIDENTS",
                    pointType = "TOBACCO",
                    localizedPointType = "Табак",
                    readyToObtain = false,
                    priority = 5,
                    cargoes = listOf(
                        cargo("c8", "P-5001", "O-5001", "READY_TO_SHIP"),
                        cargo("c9", "P-5002", "O-5002", "EXPIRED", incidentId = 201),
                    ),
                ),
                ReportObtainResponse.Content(
                    bagBarcode = "BAG-EMPTY",
                    bagPointType = "POSTAMAT",
                    canBePlaced = true,
                    cargoesCount = 0,
                    rank = 6,
                    serialNo = "006",
                    localizedPointType = "Постамат",
                    details = emptyList(),
                ),
            ),
        )
    }

    var getPointInfoResult: () -> PointInfoResponse = {
        PointInfoResponse(
            locationId = "location-1",
            pointEnabled = true,
            bufferEnabled = true,
            storeId = "store-1",
            createBagIncidentEnabled = true,
            createObtainIncidentEnabled = true,
            createReturnIncidentEnabled = true,
            dynamicCapacityEnabled = true,
            linkBarcodeEnabled = false,
        )
    }

    /**
     * These are eleven positional counts, returned unchanged to every caller.
     */
    var getStoreSummaryResult: () -> StoreSummaryResponse = {
        StoreSummaryResponse(10, 5, 2, 1, 3, 4, 2, 6, 0, 0, 0)
    }

    var getShipmentMessageResult: () -> ShipmentMessageResponse = {
        ShipmentMessageResponse(message = "Сообщение")
    }

    /**
     * The request is neither inspected nor recorded, so every redirect check gets the same
     * scripted answer regardless of the delivery passed in.
     */
    override suspend fun checkRedirect(
        request: DeliveryIdentityRequest,
    ): RedirectResponse {
        return checkRedirectResult()
    }

    override suspend fun obtain(
        request: DeliveryIdentityRequest,
    ): CargoesAcceptanceResponse {
        return obtainResult()
    }

    override suspend fun obtainCheck(
        request: DeliveryObtainCheckRequest,
    ): DeliveryObtainCheckResponse {
        return obtainCheckResult()
    }

    override suspend fun obtainReject(
        request: DeliveryObtainRejectRequest,
    ): DeliveryObtainRejectResponse {
        // The request is stored before the result lambda runs, so it is kept even if a replaced
        // lambda throws.
        lastObtainRejectRequest = request
        return obtainRejectResult()
    }

    override suspend fun createIncident(
        request: CreateIncidentRequest,
    ): CreateIncidentResponse {
        // As with reject, the incident request is captured first, so a caller can read what was
        // sent even when the scripted result fails.
        lastCreateIncidentRequest = request
        return createIncidentResult()
    }

    override suspend fun getShelfList(
        storeId: String,
    ): List<ShelfResponse> {
        return getShelfListResult()
    }

    override suspend fun getBagsToObtain(
        storeId: String,
        size: Int?,
        bagBarcode: String?,
    ): ReportObtainResponse {
        // Only the barcode is recorded; storeId and size are dropped. The returned report is not
        // filtered by that barcode, so a replaced lambda must do any filtering itself. A null
        // barcode from the caller overwrites any earlier value with null.
        lastGetBagsToObtainBarcode = bagBarcode
        return getBagsToObtainResult()
    }

    override suspend fun getPointInfo(
        storeId: String,
    ): PointInfoResponse {
        return getPointInfoResult()
    }

    override suspend fun getStoreSummary(
        storeId: String,
    ): StoreSummaryResponse {
        return getStoreSummaryResult()
    }

    override suspend fun getShipmentMessage(
        messageCode: String,
    ): ShipmentMessageResponse {
        return getShipmentMessageResult()
    }

    private companion object {
        /**
         * Maps readyToObtain to canBePlaced and priority to rank, and sets cargoesCount from the
         * list size, so the count always matches the cargoes given. Every bag gets exactly one
         * detail whose order ids and partner name are derived from the barcode.
         */
        fun bag(
            barcode: String,
            pointType: String,
            localizedPointType: String,
            readyToObtain: Boolean,
            priority: Int,
            cargoes: List<ReportObtainResponse.Content.Detail.Cargo>,
        ): ReportObtainResponse.Content {
            return ReportObtainResponse.Content(
                bagBarcode = barcode,
                bagPointType = pointType,
                canBePlaced = readyToObtain,
                cargoesCount = cargoes.size,
                rank = priority,
                serialNo = barcode.takeLast(3).padStart(3, '0'),
                localizedPointType = localizedPointType,
                details = listOf(
                    ReportObtainResponse.Content.Detail(
                        cargoes = cargoes,
                        clientOrderId = "ORD-$barcode",
                        createDate = "2026-08-07",
                        orderId = "ORD-$barcode",
                        partnerName = "Партнёр $barcode",
                    ),
                ),
            )
        }

        /**
         * incidentId defaults to null, so cargoes built without it carry no incident number and
         * count as incident-free in the default report.
         */
        fun cargo(
            id: String,
            partnerBarcode: String,
            omniBarcode: String,
            status: String,
            incidentId: Int? = null,
        ): ReportObtainResponse.Content.Detail.Cargo {
            return ReportObtainResponse.Content.Detail.Cargo(
                cargoId = id,
                incidentNo = incidentId,
                omniBarcode = omniBarcode,
                partnerBarcode = partnerBarcode,
                planReceiptDate = "2026-08-07",
                status = status,
            )
        }
    }
}
