package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.BoundVeterinaryCertificatesRequest

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    /**
     * The PUT result resolves to Unit, so body() discards any response content and the call only
     * completes or throws.
     */
    override suspend fun requestVeterinaryCertificates(incomingId: Long) {
        return gkClient.put(IncomingsApi.Urls.veterinaryCertificates(incomingId)) {
            setup(this, emptyList())
        }.body()
    }

    override suspend fun boundVeterinaryCertificates(
        incomingId: Long,
        positionId: String,
        request: BoundVeterinaryCertificatesRequest
    ) {
        return gkClient.put(IncomingsApi.Urls.boundVeterinaryCertificates(
            incomingId,
            positionId
        )) {
            setup(this, emptyList())
            // Unlike requestVeterinaryCertificates, this PUT sends a payload.
            setBody(request)
        }.body()
    }

}
