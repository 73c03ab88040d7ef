package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.BagOpenCheckResponse

public class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    override suspend fun openBagCheck(bagId: String): BagOpenCheckResponse {
        // No URL is set on any of these builders; only the request attribute and its method are
        // supplied.
        val request: FivePostRequest = FivePostRequest.BagOpenCheck(bagId)
        return client
            .request {
                // The request object travels in the attributes; the method comes from it
                attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                method = request.method
            }
            .body()
    }

    /**
     * The response body is never read, so nothing from the reply reaches the caller.
     */
    override suspend fun openBag(bagId: String) {
        val request: FivePostRequest = FivePostRequest.BagOpen(bagId)
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
    }

    override suspend fun closeBag(bagId: String, seal: String) {
        // bagId and seal are passed into the request unchecked.
        val request: FivePostRequest = FivePostRequest.BagClose(bagId, seal)
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
    }

}
