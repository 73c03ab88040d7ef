/*
 * Implements the bag-receiving API in memory. Each method stores its argument in a matching
 * last-value field and then returns whatever its replaceable result lambda produces. Tests or
 * debug builds can swap a lambda to change the response or make the call fail, and then read the
 * recorded inputs to check what the caller sent.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api.fake

import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.ReceiveBagsApi
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request.AcceptBagRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.AcceptBagResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.BagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.CheckBagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse

/**
 * Фейковая реализация API.
 */
class FakeReceiveBagsApiImpl : ReceiveBagsApi {

    /**
     * The default response has two bags that differ in which nullable fields are set: the first
     * leaves the fifth argument null and the second leaves the last one null. Callers see both
     * null cases without extra setup.
     */
    var getBagsWaitingForReceiptResult: () -> WaitingReceiptBagsResponse = {
        WaitingReceiptBagsResponse(
            listOf(
                WaitingReceiptBagsResponse.Content(
                    "BAG-001",
                    "***001",
                    "Постамат",
                    3,
                    null,
                    "WH-1",
                    "01.01.2026 10:00",
                    "Склад 1",
                    "SEAL-1"
                ),
                WaitingReceiptBagsResponse.Content(
                    "BAG-002",
                    "***002",
                    "АПВЗ",
                    1,
                    "INC-99",
                    "WH-2",
                    "02.01.2026 12:00",
                    "Склад 2",
                    null
                )
            )
        )
    }
    /**
     * Recorded inputs start as null and keep only the most recent call's argument, and each new
     * call overwrites them.
     */
    var lastAcceptBagRequest: AcceptBagRequest? = null
    var lastCheckBagLostBarcode: String? = null
    var lastBagLostBarcode: String? = null

    /**
     * Reassigning this lambda changes what acceptBag returns. A lambda that throws makes the call
     * fail, which simulates an API error.
     */
    var acceptBagResult: () -> AcceptBagResponse = {
        AcceptBagResponse(
            "Мешок принят"
        )
    }
    var checkBagLostResult: () -> CheckBagLostResponse = {
        CheckBagLostResponse(
            "Вы уверены, что мешок не доставлен?"
        )
    }
    var bagLostResult: () -> BagLostResponse = {
        BagLostResponse(
            "Мешок отмечен как утерянный"
        )
    }
    var getPointInfoResult: () -> PointInfoResponse = {
        PointInfoResponse(
            "id",
            "location-1",
            true,
            true,
            "store-1",
            true,
            true,
            true,
            false,
            false,
        )
    }
    /**
     * Hold the arguments of the latest getBagsWaitingForReceipt and getPointInfo calls, and stay
     * null until those methods are first called.
     */
    var lastGetBagsStoreId: String? = null
    var lastGetBagsSize: Int? = null
    var lastGetPointInfoStoreId: String? = null

    /**
     * Inputs are recorded before the result lambda runs, so they are captured even when the lambda
     * throws.
     */
    override suspend fun getBagsWaitingForReceipt(
        storeId: String,
        size: Int
    ): WaitingReceiptBagsResponse {
        lastGetBagsStoreId = storeId
        lastGetBagsSize = size
        return getBagsWaitingForReceiptResult.invoke()
    }

    override suspend fun acceptBag(request: AcceptBagRequest): AcceptBagResponse {
        lastAcceptBagRequest = request
        return acceptBagResult.invoke()
    }

    override suspend fun checkBagLost(bagBarcode: String): CheckBagLostResponse {
        lastCheckBagLostBarcode = bagBarcode
        return checkBagLostResult.invoke()
    }

    override suspend fun bagLost(bagBarcode: String): BagLostResponse {
        lastBagLostBarcode = bagBarcode
        return bagLostResult.invoke()
    }

    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        lastGetPointInfoStoreId = storeId
        return getPointInfoResult.invoke()
    }
}
