/*
 * Serializable print group that reads the JSON key warningMessage into message, alongside a
 * required colorPrintTypes list.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PrintGroup(
    @SerialName("warningMessage") val message: String,
    val colorPrintTypes: List<String>
)
