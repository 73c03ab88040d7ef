package ru.x5.dalnetra.features.fivePost.receiveBags.data.api

import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request.AcceptBagRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.AcceptBagResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.BagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.CheckBagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse

/**
 * Интерфейс API для работы с Приемом заказов от поставщика.
 */
interface ReceiveBagsApi {
    /** Получить список мешков, ожидающих приемки, по номеру точки. */
    suspend fun getBagsWaitingForReceipt(storeId: String, size: Int): WaitingReceiptBagsResponse

    /** Принять мешок. */
    suspend fun acceptBag(request: AcceptBagRequest): AcceptBagResponse

    /** Проверить утерю мешка. */
    suspend fun checkBagLost(bagBarcode: String): CheckBagLostResponse

    /** Отметить мешок как утерянный. */
    suspend fun bagLost(bagBarcode: String): BagLostResponse

    /** Получить информацию о точке. */
    suspend fun getPointInfo(storeId: String): PointInfoResponse
}
