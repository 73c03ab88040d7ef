/*
 * Builds a color print request from price tags and printer names, sends it through GkAuthApi, then
 * maps the reply with PrintColorJobsMapper.
 */
package ru.x5.mrm.printPriceTag.data

import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.model.printPrice.ColorPrintJob
import ru.x5.mrm.gk.model.printPrice.PrintColorJobsRequest
import ru.x5.mrm.gk.model.printPrice.PrintItem
import ru.x5.mrm.print.pricetag.domain.model.ProductPriceTag
import ru.x5.mrm.printPriceTag.domain.model.ColorPrintJobResult

/**
 * Fixed first argument of every request built here.
 */
private const val MRM = "MRM"

/**
 * Отвечает за работу с API печати этикеток в цвете через GK.
 */
class PrintColorJobsRepository(
    private val gkAuthApi: GkAuthApi
) {

    suspend fun printColorPrintJobs(
        bigPrinterName: String?,
        smallPrinterName: String?,
        items: List<ProductPriceTag>,
        colorPrintTypes: List<String>
    ): ColorPrintJobResult {
        val colorJobs = items.map {
            // A tag with a null layout type is sent with an empty layout string rather than
            // dropped, so colorJobs keeps one entry per item.
            PrintItem(it.plu, it.currentLayout.layoutType?.value.orEmpty())
        }

        val jobRequest = PrintColorJobsRequest(
            MRM,
            ColorPrintJob(
                bigPrinterName,
                smallPrinterName,
                colorJobs
            ),
            colorPrintTypes
        )

        // Exceptions from the API call reach the caller; the mapper runs only on a returned
        // response.
        return PrintColorJobsMapper(gkAuthApi.printColorJobs(jobRequest))
    }
}
