package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsExciseStampRequest

/**
 * Requests go through gkClient inherited from BaseApiImpl, and endpoint paths are built by
 * IncomingsApi.Urls.
 */
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    // Posts an excise stamp for an alcohol position of an incoming and reads the empty response.
    override suspend fun postReceiptExciseAlcoholPositionStamp(
        incomingId: Long,
        positionId: String,
        exciseStamp: IncomingsExciseStampRequest,
    ) = gkClient.post(IncomingsApi.Urls.foundAlcoholStamp(incomingId, positionId)) {
        // Shared request setup from BaseApiImpl runs before the body is set, with an empty list
        // passed.
        setup(this, emptyList())
        // The body is sent with the type info of Any, not of the request class.
        setBody<Any>(exciseStamp)
    }.body<Unit>()

}
