/*
 * Serializable model holding one required flag; without a default, decoding fails when
 * needScanBarcodeAgain is absent.
 */
package ru.x5.dalnetra.features.fivePost.status.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class LinkBarcodeResponse(
    val needScanBarcodeAgain: Boolean
)
