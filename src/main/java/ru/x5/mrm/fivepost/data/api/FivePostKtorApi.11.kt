package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse

/**
 * Ktor-backed suspend calls that fetch bag lists and bag details from the FivePost service.
 */
class FivePostKtorApi(private val client: HttpClient) : FivePostApi {
    override suspend fun getReturnBagsList(storeName: String, size: Int): ActualBagsResponse {
        return request(
            fivePostRequest = FivePostRequest.ReturnBags(
                storeName = storeName,
                size = size
            )
        )
    }

    override suspend fun getOpenedBags(
        storeName: String,
        size: Int
    ): ActualBagsResponse {
        return request(
            fivePostRequest = FivePostRequest.OpenedBags(
                storeName = storeName,
                size = size
            )
        )
    }

    /**
     * One bag's details decode into a single Content item rather than a whole response.
     */
    override suspend fun getBagInfo(bagId: String): ActualBagsResponse.Content {
        return request(
            fivePostRequest = FivePostRequest.BagInfo(
                bagId = bagId
            )
        )
    }

    // Attaches the request description to the call attributes, uses its HTTP method and reads the typed body.
    private suspend inline fun <reified Params: Any> request(fivePostRequest: FivePostRequest): Params {
        // Params is inferred from each caller's return type, so that type decides how the body is
        // decoded.
        return client.request {
            // No URL is set in this block; the request description travels only as a call
            // attribute under this key name.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
    }

}
