/*
 * Serializable API response holding a single boolean, needScanBarcodeAgain, decoded from its
 * matching field by kotlinx.serialization.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class LinkBarcodeResponse(
    val needScanBarcodeAgain: Boolean
)
