/*
 * Declares the call that prints the price tags activated under a task.
 */
package ru.x5.mrm.print.pricetag.data

import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest

interface PrintPriceTagTaskApi {
    suspend fun printActivatedPriceTags(taskId: Long, requestBodies: List<PrintPriceTagRequest>)
}
