/*
 * Serializable remarking task read from JSON, where the key taskId fills id; printers holds nested
 * PrinterResponse entries.
 */
package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskRemarkingResponse(
    @SerialName("taskId")
    val id: Long,
    val plu: String,
    val name: String,
    val availableForPrint: Int,
    val printed: Int,
    val cisCount: Int,
    val printers: List<PrinterResponse>
)
