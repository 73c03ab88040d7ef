/*
 * Serializable payload for one picked file, sent back to the web page.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.jsBridge

import kotlinx.serialization.Serializable

@Serializable
data class AsuzCallbackFilePicker(
    val base64: String,
    val filename: String,
    val mimeType: String,
)
