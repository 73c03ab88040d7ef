/*
 * Converts the GK color print jobs response into the domain result by mapping error items and
 * unprinted items to domain objects.
 */
package ru.x5.mrm.printPriceTag.data

import ru.x5.mrm.gk.model.printPrice.PrintColorJobsResponse
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJobError
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJobResult
import ru.x5.mrm.printPriceTag.domain.model.ColorUnprintedJob

/**
 * Implementing a function type lets callers apply the object directly, as
 * PrintColorJobsMapper(response).
 */
object PrintColorJobsMapper : (PrintColorJobsResponse) -> ColorPrintJobResult {
    override fun invoke(response: PrintColorJobsResponse): ColorPrintJobResult = ColorPrintJobResult(
        response.errorItems?.map {
            ColorPrintJobError(it.text, it.itemIds)
        }.orEmpty(),
        response.unprintedItems?.map {
            ColorUnprintedJob(it.plu)
        }.orEmpty()
    )
}
