package ru.x5.mrm.print.pricetag.data

import ru.x5.mrm.print.pricetag.data.model.PrintData
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest

/**
 * Репозиторий для печати ценников
 */
interface PriceTagRepository {

    /***
     * @param printPriceTagRequests Ценники для печати
     *
     * Возвращает результат печати
     * */
    suspend fun printPriceTagsSuspend(
        printPriceTagRequests: List<PrintPriceTagRequest>,
    ): PrintData
}
