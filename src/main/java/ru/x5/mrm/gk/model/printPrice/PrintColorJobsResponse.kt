/*
 * Serializable response with unprinted items and error entries; either list may be null.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PrintColorJobsResponse(
    val unprintedItems: List<PrintItem>?,
    @SerialName("errors")
    val errorItems: List<ColorPrintJobErrorResponse>?
)
