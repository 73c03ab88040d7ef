/*
 * Sends FivePost bag requests through Ktor and maps the replies to typed responses. Every public
 * method builds a FivePostRequest and passes it to a private HttpClient.request overload, which
 * puts it on the call's attributes and sets the HTTP method from it.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.CheckWithdrawBagResponse
import ru.x5.mrm.fivepost.data.api.response.RemoveParcelFromBagResponse

// Bag operations that send FivePost requests through the Ktor client, each request
// being attached to the call as an attribute.
class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    override suspend fun checkWithdrawBag(bagId: String): CheckWithdrawBagResponse {
        // body() infers its target type from the declared return type and reads the response into
        // it.
        return client.request(FivePostRequest.BagWithdrawCheck(bagId)).body()
    }

    override suspend fun removeParcelFromBag(
        bagId: String,
        parcelBarcode: String,
        sourceName: String
    ): RemoveParcelFromBagResponse {
        return client.request(FivePostRequest.BagRemoveParcel(bagId, parcelBarcode, sourceName)).body()
    }

    // Only sends the request; the response body is not read.
    override suspend fun attachBagToCar(bagId: String, carNumber: String) {
        client.request(FivePostRequest.BagAttachToCar(bagId, carNumber))
    }

    companion object {
        /**
         * Same name as Ktor's request; a FivePostRequest argument selects this overload.
         */
        private suspend inline fun HttpClient.request(
            request: FivePostRequest,
        ): HttpResponse {
            // A HttpRequestBuilder argument resolves to Ktor's own request, so this does not
            // recurse.
            val response = request(
                HttpRequestBuilder()
                    .apply {
                        // The builder gets only this attribute and the method; nothing here sets a
                        // URL or body.
                        attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                        method = request.method
                    },
            )

            return response
        }
    }
}
