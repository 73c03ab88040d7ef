/*
 * The component extension encodes the intent's QR bitmap as maximum-quality JPEG bytes and hands
 * them to shareSheetManager as a uniquely named file with a matching MIME type. The top-level
 * overload captures a bitmap from a CapturableBoxController and passes it to a callback. It logs
 * and swallows failures, except cancellation of the current coroutine.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.platform.core.ui.share.model.PlatformShareSettings
import ru.x5.dalnetra.platform.core.ui.share.model.ShareData
import ru.x5.dalnetra.platform.core.ui.share.model.ShareSettings
import ru.x5.dalnetra.platform.core.ui.utils.compose.imageBitmap.ImageBitmapConverter
import androidx.compose.ui.graphics.ImageBitmap
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.platform.core.ui.capture.CapturableBoxController
import java.util.concurrent.CancellationException

/**
 * Opt-in is required because Uuid.random belongs to the experimental kotlin.uuid API.
 */
@OptIn(ExperimentalUuidApi::class)
internal suspend fun DefaultReferralDetailsComponent.shareQrCode(
    click: ReferralDetailsComponent.Intent.ShareClick,
) {
    // A single format value drives the encoding, the file extension and the MIME type, so the
    // three stay consistent.
    val imageFormat = ImageBitmapConverter.ImageFormat.JPEG
    val byteArray = ImageBitmapConverter.convert(
        bitmap = click.qrCode,
        format = imageFormat,
        quality = ImageBitmapConverter.CompressionQuality.Max,
    )
    shareSheetManager.share(
        data = ShareData.ByteArray(
            filenameWithExtension = "Referral_Orange_QR_${Uuid.random()}.${imageFormat.fileExtension}",
            byteArray = byteArray,
        ),
        options = ShareSettings(
            android = PlatformShareSettings.AndroidShareSettings(
                mimeType = imageFormat.mimeType,
            ),
        ),
    )
}

/**
 * The suppression is needed because the catch below deliberately takes every Throwable.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun shareQrCode(
    controller: CapturableBoxController,
    onShareClick: (qrCodeBitmap: ImageBitmap) -> Unit
) {
    // Failures from either the capture or the callback are only logged here, so the caller gets no
    // result or exception to react to.
    try {
        val bitmap = controller.capture()
        onShareClick(bitmap)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrow only when the failure came from cancellation of this coroutine
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
    }
}
