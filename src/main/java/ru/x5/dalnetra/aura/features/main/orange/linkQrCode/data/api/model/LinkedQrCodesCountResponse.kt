/*
 * Holds the number of linked QR codes, read from the JSON field qr_count_registered.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedQrCodesCountResponse(
    @SerialName("qr_count_registered")
    val count: Int,
)
