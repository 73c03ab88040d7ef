package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryValidateRequest
import ru.x5.mrm.fivepost.data.api.response.CargoesValidateResponse
import ru.x5.mrm.fivepost.data.api.response.RedirectResponse

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    override suspend fun checkRedirect(request: DeliveryIdentityRequest): RedirectResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.CheckPermission
        val response = client.request {
            // Mark the call with the FivePostRequest it was built from
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            // No URL is set in this block, so the address comes from the client itself; only the
            // HTTP method is taken from the FivePostRequest.
            method = fivePostRequest.method
            setBody(request)
        }
        // The response type is inferred from the return type; a body that cannot be read as
        // RedirectResponse throws rather than returning.
        return response.body()
    }

    override suspend fun validate(request: DeliveryValidateRequest): CargoesValidateResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.Validate
        val response = client.request {
            // Mark the call with the FivePostRequest it was built from
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
        return response.body()
    }
}
