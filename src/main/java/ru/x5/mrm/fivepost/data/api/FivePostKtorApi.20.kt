package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.AcceptBagRequest
import ru.x5.mrm.fivepost.data.api.response.AcceptBagResponse
import ru.x5.mrm.fivepost.data.api.response.BagLostResponse
import ru.x5.mrm.fivepost.data.api.response.CheckBagLostResponse

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    override suspend fun acceptBag(request: AcceptBagRequest): AcceptBagResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BagAccept
        return client.request {
            // The key name must match in all three calls, because the request descriptor is stored
            // under it and no URL is set on the request here.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            // Only this call sends a body.
            setBody(request)
        }.body()
    }

    override suspend fun checkBagLost(bagBarcode: String): CheckBagLostResponse {
        // The barcode is carried only inside the request descriptor.
        val fivePostRequest: FivePostRequest = FivePostRequest.BagLostCheck(bagBarcode)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

    override suspend fun bagLost(bagBarcode: String): BagLostResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.BagLost(bagBarcode)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }
}
