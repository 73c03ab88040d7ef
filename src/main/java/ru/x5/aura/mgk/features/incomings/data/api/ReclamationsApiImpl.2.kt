package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.common.data.api.model.SingleMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationCreationPartRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationUpdatingPartRequest

internal class ReclamationsApiImpl(): BaseApiImpl(), ReclamationsApi {
    /**
     * Creation posts to the collection URL and reads the reply as ReclamationResponse; body throws
     * if the response cannot be converted to that type.
     */
    override suspend fun createReclamation(reclamation: ReclamationCreationPartRequest): ReclamationResponse =
        gkClient.post(ReclamationsApi.Urls.reclamations()) {
            setup(this, emptyList())
            setBody(reclamation)
        }.body<ReclamationResponse>()

    /**
     * Patches the one reclamation addressed by reclamationId; the reply is read as a single
     * message, not as the updated reclamation.
     */
    override suspend fun patchReclamation(reclamationId: Long, request: ReclamationUpdatingPartRequest): SingleMessageResponse =
        gkClient.patch(ReclamationsApi.Urls.reclamation(reclamationId = reclamationId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<SingleMessageResponse>()
}
