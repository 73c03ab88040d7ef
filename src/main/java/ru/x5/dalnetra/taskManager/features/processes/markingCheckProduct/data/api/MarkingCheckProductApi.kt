/*
 * Suspending calls for the marking product check: a data-matrix lookup, price checks for a list of
 * item ids, a barcode placement lookup, and two platform checks sent as request objects. Each must
 * run inside a coroutine, and the interface is visible only within its module.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.AlcoPlatformCheckItemResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixRequest
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.PriceCheckResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.MarkingItemResponse

@Deprecated(message = "")
internal interface MarkingCheckProductApi {
    suspend fun checkMarkItem(dataMatrix: String): MarkingItemResponse

    /**
     * Accepts many ids in one call and returns a list of responses.
     */
    suspend fun getPriceCheck(itemIds: List<String>): List<PriceCheckResponse>

    suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse

    suspend fun alcoPlatformCheckItem(request: AlcoPlatformCheckItemRequest): AlcoPlatformCheckItemResponse

    suspend fun markPlatformCheckDataMatrix(
        request: MarkPlatformCheckDataMatrixRequest,
    ): MarkPlatformCheckDataMatrixResponse
}
