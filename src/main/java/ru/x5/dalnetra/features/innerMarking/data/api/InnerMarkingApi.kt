/*
 * Declares the suspend contract for the inner-marking backend calls: list receipts, list the
 * positions of one receipt by its document number, and submit a mark. It is deprecated with an
 * empty message.
 */
package ru.x5.dalnetra.features.innerMarking.data.api

import ru.x5.dalnetra.features.innerMarking.data.model.AddInnerMarkRequest
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptPositionResponse
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptResponse

@Deprecated("")
public interface InnerMarkingApi {
    public suspend fun fetchInnerMarkReceipts(): List<InnerMarkReceiptResponse>
    public suspend fun fetchInnerMarkReceiptPositions(documentNumber: String): List<InnerMarkReceiptPositionResponse>
    public suspend fun addInnerMark(request: AddInnerMarkRequest)
}
