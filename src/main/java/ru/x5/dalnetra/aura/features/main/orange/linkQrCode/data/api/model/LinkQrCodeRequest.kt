package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The scanned QR code to link to the store. */
@Serializable
data class LinkQrCodeRequest(
    @SerialName("qr_code")
    val qrCode: String,
)
