/*
 * Repository contract for printing a task's activated price tags by task id.
 */
package ru.x5.mrm.print.pricetag.data

import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest

interface PrintPriceTagTaskRepository {
    suspend fun printActivatedPriceTags(taskId: Long, printPriceTagRequests: List<PrintPriceTagRequest>)
}
