/*
 * Pairs a warning, read from the "warningMessage" key, with its color print types; decoding needs
 * both keys.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PrintGroup(
    @SerialName("warningMessage") val message: String, val colorPrintTypes: List<String>
)
