/*
 * Sends the list of printed item PLUs to a statistics endpoint.
 */
package ru.x5.mrm.print.pricetag.data

import ru.x5.mrm.print.pricetag.data.model.PluRequest

interface PriceTagStatisticApi {
    suspend fun sendPrintedPluListSuspend(bodies: List<PluRequest>)
}
