package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import androidx.compose.ui.graphics.ImageBitmap
import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.platform.core.ui.capture.CapturableBoxController
import java.util.concurrent.CancellationException

@Suppress("TooGenericExceptionCaught")
internal suspend fun shareQrCode(
    controller: CapturableBoxController,
    onShareClick: (qrCodeBitmap: ImageBitmap) -> Unit
) {
    try {
        val bitmap = controller.capture()
        onShareClick(bitmap)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrow only when the failure came from cancellation of this coroutine
        if (e is CancellationException) {
            // Throws only if this coroutine's job is cancelled; a CancellationException from
            // capture while the job stays active is logged and swallowed.
            currentCoroutineContext().ensureActive()
        }
    }
}
