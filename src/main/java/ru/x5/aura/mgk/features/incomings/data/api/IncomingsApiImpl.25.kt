package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionProductionDateRequest

/**
 * gkClient and setup come from BaseApiImpl; this class holds no state.
 */
class IncomingsApiImpl(
) : BaseApiImpl(), IncomingsApi {

    // POSTs the production date of a markable alcohol position and reads back the updated item.
    override suspend fun saveMarkableAlcoholPositionProductionDate(
        incomingId: Long,
        request: MarkableAlcoholPositionProductionDateRequest
    ): MarkableAlcoholPositionItemResponse {
        // The body() call takes its target type from this function's return type, so changing that
        // type changes how the response is decoded.
        return gkClient.post(IncomingsApi.Urls.productionDateMarkable(incomingId)) {
            setup(this, emptyList())
            setBody(request)
        }.body()
    }
}
