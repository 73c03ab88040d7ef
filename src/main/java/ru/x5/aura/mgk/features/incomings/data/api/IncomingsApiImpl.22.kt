package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun autoBoundVeterinaryCertificates(incomingId: Long) {
        // This request has no query parameters, so setup gets an empty list.
        val queries = listOf<Any>()
        gkClient.request {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.autoBindVeterinaryCertificates(incomingId))
            setup(this, queries)
            // Assigned again after setup, so the request goes out as PUT whatever setup left in
            // method.
            method = HttpMethod.Put
        }.body<Unit>()
    }

    override suspend fun veterinaryCetificatesBindingCheck(incomingId: Long): VeterinaryCertificatesBindingCheckResponse {
        val queries = listOf<Any>()
        val response = gkClient.request {
            url(IncomingsApi.Urls.bindingCheckVeterinaryCertificates(incomingId))
            setup(this, queries)
            // Set after setup, so the request stays GET even if setup changes the method.
            method = HttpMethod.Get
        }
        // An empty response cannot be turned into the non-null result type
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.VeterinaryCertificatesBindingCheckResponse")
        }
        // Any status other than 204 reaches here and is read as the response model.
        return response.body<VeterinaryCertificatesBindingCheckResponse>()
    }

}
