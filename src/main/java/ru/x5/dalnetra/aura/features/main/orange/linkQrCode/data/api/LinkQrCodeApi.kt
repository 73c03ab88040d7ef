/*
 * Declares the two remote calls of the QR-code linking block, both keyed by sapId: one reads
 * linked-code data and one sends a link request.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api

import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeRequest
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeResponse
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkedQrCodesCountResponse

/**
 * Both calls suspend, so they must run inside a coroutine.
 */
interface LinkQrCodeApi {
    /**
     * Needs only the sapId; no request body is sent.
     */
    suspend fun getLinkedQrCodes(
        sapId: String
    ): LinkedQrCodesCountResponse

    /**
     * Sends the body together with the sapId.
     */
    suspend fun linkQrCode(
        sapId: String,
        body: LinkQrCodeRequest
    ): LinkQrCodeResponse
}
