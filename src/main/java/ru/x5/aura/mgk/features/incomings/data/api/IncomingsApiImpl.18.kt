package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.put
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    override suspend fun makeShortageExternalPositionBoxExiceStamps(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ) {
        // PUT to the violation URL for this box. The result is read as Unit, so nothing from the
        // response body is returned to callers.
        return gkClient.put(
            IncomingsApi.Urls.violationAlcoholBoxes(
                incomingId = incomingId,
                positionId = positionId,
                boxId = boxId
            )
        ) {
            // No query parameters for this request
            setup(this, emptyList())
        }.body()
    }

    override suspend fun confirmExternalIncomingBox(
        incomingId: Long,
        positionId: String,
        boxId: Long
    ) {
        // Same request shape as the shortage call, but it targets the finish URL for the box.
        return gkClient.put(
            IncomingsApi.Urls.finishAlcoholBoxes(
                incomingId = incomingId,
                positionId = positionId,
                boxId = boxId
            )
        ) {
            // No query parameters for this request
            setup(this, emptyList())
        }.body()
    }
}
