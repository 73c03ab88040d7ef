package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.BarcodeInfoResponse
import ru.x5.mrm.fivepost.data.api.response.CountResponse
import ru.x5.mrm.fivepost.data.api.response.ReturnToDistributionParcelResponse

// Ktor-backed calls that fetch the return-parcel count, the list of parcels to return to
// distribution, and the list of parcels to obtain. Each request carries its FivePostRequest
// as a request attribute and uses that request's HTTP method.
class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    override suspend fun getReturnParcelCount(storeName: String): CountResponse {
        val request = FivePostRequest.ReturnCount(storeName)
        // body() decodes the response into the type inferred from the declared return type.
        return client.request {
            // Only the method and this attribute are set on the request here, so the key name must
            // stay identical in all three calls.
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }

    override suspend fun getReturnToDistributionParcels(storeName: String): List<ReturnToDistributionParcelResponse> {
        val request = FivePostRequest.ReturnList(storeName)
        // body() is inferred as the full List type, so a JSON array is expected.
        return client.request {
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }

    override suspend fun getObtainParcelList(storeName: String): List<BarcodeInfoResponse> {
        val request = FivePostRequest.ObtainList(storeName)
        return client.request {
            attributes.put(
                key = AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                value = request
            )
            method = request.method
        }.body()
    }
}
