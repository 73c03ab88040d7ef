package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.AddParcelToBagResponse
import ru.x5.mrm.fivepost.data.api.response.CheckRemoveParcelFromBagResponse

// Bag operations: adding a parcel to a bag and checking whether a parcel can be removed from one.
// Each builds a FivePostRequest, executes it through the HTTP client and decodes the body.
class FivePostKtorApi(private val client: HttpClient) : FivePostApi {

    override suspend fun addParcelToBag(
        parcelBarcode: String,
        storeId: String,
        entryMode: String,
        inStore: Boolean?,
    ): AddParcelToBagResponse {
        val request: FivePostRequest = FivePostRequest.BagAddParcel(
            parcelBarcode = parcelBarcode,
            storeId = storeId,
            entryMode = entryMode,
            inStore = inStore
        )
        // The request object travels with the call as an attribute; the method comes from it.
        val builder = HttpRequestBuilder()
        // The key name must match the one under which this request is read back while the call
        // runs; a different string puts it under a separate key.
        builder.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        builder.method = request.method
        // body() decodes the response into the declared type and throws if the content cannot be
        // converted.
        return HttpStatement(builder, client).execute().body<AddParcelToBagResponse>()
    }

    override suspend fun checkRemoveParcelFromBag(
        bagId: String,
        parcelBarcode: String,
    ): CheckRemoveParcelFromBagResponse {
        val request: FivePostRequest = FivePostRequest.BagRemoveParcelCheck(
            bagId = bagId,
            parcelBarcode = parcelBarcode
        )
        val builder = HttpRequestBuilder()
        // Keep this key name identical to the one in addParcelToBag.
        builder.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        builder.method = request.method
        return HttpStatement(builder, client).execute().body<CheckRemoveParcelFromBagResponse>()
    }
}
