package ru.x5.mrm.print.pricetag.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.print.pricetag.data.model.PrintPriceTagRequest

/**
 * Репозиторий запросов печати ценников по заданию
 * @property api - Api запросов
 */
class PrintPriceTagTaskRepositoryImpl(
    private val api: PrintPriceTagTaskApi
) : PrintPriceTagTaskRepository {

    /**
     * Печать активных ценников по заданию
     * @param taskId - Идентификатор задания
     * @param printPriceTagRequests - Информация о запросе печати ценников
     */
    override suspend fun printActivatedPriceTags(
        taskId: Long,
        printPriceTagRequests: List<PrintPriceTagRequest>
    ): Unit = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO so callers can call it from the main thread; any API result is
        // dropped, and API exceptions propagate to the caller.
        api.printActivatedPriceTags(
            taskId = taskId,
            requestBodies = printPriceTagRequests
        )
    }

}
