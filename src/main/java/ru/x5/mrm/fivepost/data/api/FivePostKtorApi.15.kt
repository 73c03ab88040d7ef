package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.CreateIncidentRequest
import ru.x5.mrm.fivepost.data.api.response.CheckCreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.CreateIncidentResponse
import ru.x5.mrm.fivepost.data.api.response.WithdrawBagResponse

class FivePostKtorApi(private val client: HttpClient) : FivePostApi {

    override suspend fun withdrawBag(
        bagId: String,
        force: Boolean,
        carNumber: String,
    ): WithdrawBagResponse {
        return client.request {
            val fivePostRequest: FivePostRequest = FivePostRequest.BagWithdraw(bagId, force, carNumber)
            // Ktor attribute keys are matched by name, so this string must stay identical in every
            // call here and wherever the value is read. A different name gives a separate key.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            // The HTTP verb comes from the FivePostRequest case, so each request type defines its
            // own method.
            method = fivePostRequest.method
        }.body()
    }

    override suspend fun checkCreateIncident(parcelBarcode: String): CheckCreateIncidentResponse {
        val response: CheckCreateIncidentResponse = client.request {
            val fivePostRequest: FivePostRequest = FivePostRequest.CreateIncidentCheck(parcelBarcode)
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
        }.body()
        return response
    }

    override suspend fun createIncident(request: CreateIncidentRequest): CreateIncidentResponse {
        return client.request {
            val fivePostRequest: FivePostRequest = FivePostRequest.CreateIncident
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            // Only this call sends a body. body() decodes the response into the declared return
            // type.
            setBody(request)
        }.body()
    }

}
