package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampResponse

// Reclamation requests sent through the GK client: putting a pallet's excise stamp and
// deleting all tobacco stamps of a position.
public class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    override suspend fun putReclamationPalletExciseStamp(reclamationId: Long, palletId: Long, positionId: String, exciseStamp: ReclamationPalletBoxExciseStampResponse?) {
        val _url = ReclamationsApi.Urls.positionExciseStamps(reclamationId=reclamationId, palletId=palletId, positionId=positionId)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url(_url)
        setup(builder, emptyList())
        // A null stamp sends the PUT with no body at all rather than a serialized null.
        if (exciseStamp != null) {
            builder.setBody(exciseStamp)
        }
        // Set again after setup, so the request still goes out as PUT whatever setup did to the
        // method.
        builder.method = HttpMethod.Put
        val response = HttpStatement(builder, gkClient).execute()
        // The response is read as Unit, so the caller gets no data back.
        return response.body<Unit>()
    }

    override suspend fun deleteAllTobaccoStamp(reclamationId: Long, palletId: Long, positionId: String) {
        val _url = ReclamationsApi.Urls.tobaccoCises(reclamationId=reclamationId, palletId=palletId, positionId=positionId)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(_url)
        setup(builder, emptyList())
        // Re-applied after setup for the same reason as in the PUT request.
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, gkClient).execute()
        return response.body<Unit>()
    }
}
