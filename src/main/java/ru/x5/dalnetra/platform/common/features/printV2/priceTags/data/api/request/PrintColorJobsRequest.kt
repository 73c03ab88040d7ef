/*
 * Request body for color printing: an origin, a list of color print type names, and one nested
 * job.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.model.PrintItem

@Serializable
class PrintColorJobsRequest(
    val origin: String,
    val job: Job,
    val colorPrintTypes: List<String>,
) {
    /**
     * Either printer name may be null, while the list of items to print is required.
     */
    @Serializable
    class Job(
        val bigPrinterName: String?,
        val smallPrinterName: String?,
        val items: List<PrintItem>,
    )
}
