/*
 * Turns local image URIs into callback payloads, reading each file as base64 and taking its file
 * name.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.jsBridge

import ru.x5.dalnetra.platform.core.utils.decodeImageFileToBase64
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

private const val IOS_CAMERA_MIME_TYPE = "image/jpeg"

object MapAsuzCallbackFilePicker {
    /**
     * Output order matches the input, and every entry is labelled image/jpeg whatever the file's
     * actual type.
     */
    operator fun invoke(localUris: List<String>): List<AsuzCallbackFilePicker> =
        localUris.map { uri ->
            AsuzCallbackFilePicker(
                decodeImageFileToBase64(uri),
                FileUtils.getFileName(uri),
                IOS_CAMERA_MIME_TYPE,
            )
        }
}
