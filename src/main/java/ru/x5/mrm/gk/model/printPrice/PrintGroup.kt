/*
 * Serializable group of color print types with a message stored under the JSON key warningMessage.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrintGroup(
    @SerialName("warningMessage")
    val message: String,
    val colorPrintTypes: List<String>,
)
