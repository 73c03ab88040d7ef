package ru.x5.dalnetra.taskManager.features.acceptance.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.ArrivalResponse
import ru.x5.dalnetra.taskManager.features.acceptance.data.api.model.PalletResponse

class AcceptanceApiImpl(
    private val gkClient: HttpClient,
) : AcceptanceApi {

    override suspend fun getIncomings(
        archive: Boolean?,
        limit: Int?,
        typeCode: String?,
        palletNumber: String?,
        orderNumber: String?,
        itemIds: List<String>?,
        productName: String?,
    ): List<ArrivalResponse> =
        gkClient.get("api/incomings") {
            // A null argument omits its parameter entirely, so the server applies its own default
            // rather than receiving an empty value.
            archive?.let { parameter("archive", it) }
            limit?.let { parameter("limit", it) }
            typeCode?.let { parameter("typeCode", it) }
            palletNumber?.let { parameter("palletNumber", it) }
            orderNumber?.let { parameter("orderNumber", it) }
            // The server filters by name substring under itemNameContains, not productName.
            productName?.let { parameter("itemNameContains", it) }
            // Each id becomes its own repeated itemIds parameter; an empty list sends none, the
            // same as null.
            itemIds?.forEach { parameter("itemIds", it) }
        }.body<List<ArrivalResponse>>()

    override suspend fun getIncomingPallets(
        incomingId: Long,
        itemId: String?,
    ): List<PalletResponse> =
        gkClient.get("api/incomings/$incomingId/pallets") {
            itemId?.let { parameter("itemId", it) }
        }.body<List<PalletResponse>>()

}
