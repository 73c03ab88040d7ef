/*
 * Implements LinkQrCodeRepository on top of LinkQrCodeApi. The count query returns the API's count
 * field unchanged. The link call sends the QR code in a LinkQrCodeRequest body and passes the
 * response through MapLinkQrCodeResult. Both calls run on Dispatchers.IO, so callers may invoke
 * them from the main thread.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.LinkQrCodeApi
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model.LinkQrCodeRequest
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.mapper.MapLinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.model.LinkQrCodeResult
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.domain.repository.LinkQrCodeRepository

internal class LinkQrCodeRepositoryImpl(
    private val linkQrCodeApi: LinkQrCodeApi,
) : LinkQrCodeRepository {

    override suspend fun getLinkedQrCodesCount(sapCode: String): Int =
        withContext(Dispatchers.IO) {
            // Nothing catches an exception thrown by the API call, so it propagates to the caller.
            linkQrCodeApi.getLinkedQrCodes(sapId = sapCode).count
        }

    override suspend fun linkQrCode(qrCode: String, sapCode: String): LinkQrCodeResult =
        withContext(Dispatchers.IO) {
            // sapCode is sent as sapId. An exception thrown here is not turned into a Failure;
            // only a response that reaches the mapper becomes a LinkQrCodeResult.
            val linkQrCodeResponse = linkQrCodeApi.linkQrCode(
                sapId = sapCode,
                body = LinkQrCodeRequest(qrCode = qrCode),
            )

            MapLinkQrCodeResult(linkQrCodeResponse)
        }
}
