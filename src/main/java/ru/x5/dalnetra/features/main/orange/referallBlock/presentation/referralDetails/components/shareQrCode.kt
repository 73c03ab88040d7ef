package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.platform.core.ui.share.model.PlatformShareSettings
import ru.x5.dalnetra.platform.core.ui.share.model.ShareData
import ru.x5.dalnetra.platform.core.ui.share.model.ShareSettings
import ru.x5.dalnetra.platform.core.ui.utils.compose.imageBitmap.ImageBitmapConverter

@OptIn(ExperimentalUuidApi::class)
internal suspend fun DefaultReferralDetailsComponent.shareQrCode(
    click: ReferralDetailsComponent.Intent.ShareClick,
) {
    // One format drives the file extension and the MIME type, so the shared file name and type
    // always agree.
    val imageFormat = ImageBitmapConverter.ImageFormat.JPEG
    val byteArray = ImageBitmapConverter.convert(
        image = click.qrCode,
        imageFormat = imageFormat,
        compressionQuality = ImageBitmapConverter.CompressionQuality.Max,
    )
    // The random UUID gives each shared file a distinct name, so repeated shares do not reuse one
    // name.
    shareSheetManager.share(
        shareData = ShareData.ByteArray(
            fileName = "Referral_Orange_QR_${Uuid.random()}.${imageFormat.fileExtension}",
            byteArray = byteArray,
        ),
        shareSettings = ShareSettings(
            platformShareSettings = PlatformShareSettings.AndroidShareSettings(
                mimeType = imageFormat.mimeType,
            ),
        ),
    )
}
