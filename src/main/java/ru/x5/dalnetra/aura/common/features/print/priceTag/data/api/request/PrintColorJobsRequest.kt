/*
 * Serializable color print request that pairs an origin and a list of color print types with one
 * nested job.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.model.PrintItem

@Serializable
class PrintColorJobsRequest(
    val origin: String,
    val job: Job,
    val colorPrintTypes: List<String>,
) {

    /**
     * Both printer names may be null, while items holds what gets printed.
     */
    @Serializable
    class Job(
        val bigPrinterName: String?,
        val smallPrinterName: String?,
        val items: List<PrintItem>,
    )
}
