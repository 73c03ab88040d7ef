package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxUpdatingPartRequest
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

public class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {
    /**
     * Sends only the changed part of the box and returns the box decoded from the response body.
     * The position is addressed by a String id, unlike the other Long ids.
     */
    override suspend fun patchReclamationPalletBox(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        request: ReclamationPalletBoxUpdatingPartRequest
    ): ReclamationPalletBoxResponse {
        return gkClient.patch(ReclamationsApi.Urls.box(reclamationId, palletId, positionId, boxId)) {
            setup(emptyList())
            setBody(request)
        }.body()
    }

    override suspend fun deleteReclamationAttachment(reclamationId: Long, attachmentId: Long) {
        // The reply body is read as Unit and discarded, so the caller gets nothing back.
        gkClient.delete(ReclamationsApi.Urls.reclamationAttachment(
            reclamationId = reclamationId,
            attachmentId = attachmentId,
        )) {
            setup(emptyList())
        }.body<Unit>()
    }

    private fun LocalDate.formatDate(): String {
        return this.format(LocalDateTimeFormat.dd_MM_yyyy)
    }
}
