/*
 * Maps a JSON reply with one required integer field, availableForPrint, through
 * kotlinx.serialization.
 */
package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskRemarkingPrintCompleteResponse(
    @SerialName("availableForPrint") val availableForPrint: Int
)
