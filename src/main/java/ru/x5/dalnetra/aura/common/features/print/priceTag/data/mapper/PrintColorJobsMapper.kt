/*
 * Turns a print color jobs response into one ColorPrintJobResult that holds the unprinted items
 * and the failed jobs.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.mapper

import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response.PrintColorJobsResponse
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJobResult
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorUnprintedJob

object PrintColorJobsMapper {

    operator fun invoke(response: PrintColorJobsResponse): ColorPrintJobResult {
        // A null unprinted list becomes an empty list, so the result's lists are never null.
        // Example: two unprinted entries give two ColorUnprintedJob values, each holding only its
        // plu.
        val unprintedJobs = response.unprinted?.map { ColorUnprintedJob(it.plu) } ?: emptyList()

        // Each error gives one ColorPrintFailedJob with its text and item ids. A null errors list
        // gives no failed jobs.
        val failedJobs = response.errors?.map { ColorPrintFailedJob(it.text, it.itemIds) } ?: emptyList()

        return ColorPrintJobResult(
            unprinted = unprintedJobs,
            failed = failedJobs
        )
    }

}
