/*
 * Reads a store's linked QR code counters and links a new QR code through the oranges proxy, using
 * the injected Ktor HttpClient. Linking returns a decoded Success, IncorrectQR on a 422, or a
 * Failure.Body read from other 4xx or 5xx responses. These failure branches run only if the client
 * throws on error statuses.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeRequest
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeResponse
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkedQrCodesCountResponse

class LinkQrCodeApiImpl(
    private val client: HttpClient,
) : LinkQrCodeApi {

    override suspend fun getLinkedQrCodes(sapId: String): LinkedQrCodesCountResponse {
        return client.get("/aura-oranges-proxy/api/v1/stores/$sapId/qr-codes/counters/")
            .body()
    }

    override suspend fun linkQrCode(
        sapId: String,
        body: LinkQrCodeRequest,
    ): LinkQrCodeResponse {
        // The try is an expression, so whichever branch completes supplies the returned
        // LinkQrCodeResponse.
        return try {
            client.post("/aura-oranges-proxy/api/v1/stores/$sapId/qr-codes/") {
                setBody(body)
            }.body<LinkQrCodeResponse.Success>()
        } catch (e: ClientRequestException) {
            // 422 means the scanned QR code was rejected
            if (e.response.status == HttpStatusCode.UnprocessableEntity)
                // The response body is not read here.
                LinkQrCodeResponse.Failure.IncorrectQR
            else
                e.response.body<LinkQrCodeResponse.Failure.Body>()
        } catch (e: ServerResponseException) {
            // If this error body cannot be decoded, the exception propagates to the caller.
            e.response.body<LinkQrCodeResponse.Failure.Body>()
        }
    }
}
