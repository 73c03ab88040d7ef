/*
 * Implements the remarking repository on top of a remote API and a photo repository. Loading a
 * task runs on the IO dispatcher: it fetches the task, loads photos for its PLU and passes both to
 * a mapper that builds the data model. Printing and confirmation turn the data values into request
 * bodies, call the API and return only one field of each response.
 */
package ru.x5.mrm.printCis.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.photo.data.repository.PhotoItemRepository
import ru.x5.mrm.printCis.data.api.RemarkingCisApi
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintCompleteRequest
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintRequest
import ru.x5.mrm.printCis.data.repository.mapper.DataTaskRemarkingMapper
import ru.x5.mrm.printCis.data.repository.mapper.PrinterRequestMapper
import ru.x5.mrm.printCis.data.repository.model.DataActionPrinting
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataTaskRemarking

class RemarkingCisRepositoryImpl(
    private val photoItemRepository: PhotoItemRepository,
    private val remarkingCisApi: RemarkingCisApi,
) : RemarkingCisRepository {

    override suspend fun getTaskRemarking(taskId: Long): DataTaskRemarking {
        return withContext(Dispatchers.IO) {
            val taskRemaking = remarkingCisApi.getTaskRemarking(taskId)
            // Photos are requested with a one-element list holding only this task's PLU.
            val photos = photoItemRepository.load(listOf(taskRemaking.plu))
            DataTaskRemarkingMapper(taskRemaking, photos)
        }
    }

    override suspend fun printCises(
        taskId: Long,
        printer: DataPrinter,
        repeatPrintCises: List<String>,
        quantityToPrint: Int,
    ): List<String> {
        // No dispatcher switch happens here, unlike in getTaskRemarking, so the call runs in the
        // caller's context.
        return remarkingCisApi.printCises(
            taskId = taskId,
            requestBodies = TaskRemarkingPrintRequest(
                printer = PrinterRequestMapper(printer),
                repeatPrintCises = repeatPrintCises.takeIf { it.isNotEmpty() },
                quantityToPrint = quantityToPrint,
            )
        ).printingCises
    }

    override suspend fun setCisesPrintingConfirmation(
        taskId: Long,
        action: DataActionPrinting,
        cises: List<String>,
    ): Int {
        // Only the response's availableForPrint value is returned to the caller.
        return remarkingCisApi.setCisesPrintingConfirmation(
            taskId = taskId,
            requestBodies = TaskRemarkingPrintCompleteRequest(
                action = mapAction(action),
                cises = cises
            )
        ).availableForPrint
    }

    /**
     * The when has no else branch, so each new DataActionPrinting constant needs its own string
     * here.
     */
    private fun mapAction(dataActionPrinting: DataActionPrinting): String {
        return when (dataActionPrinting) {
            DataActionPrinting.CONFIRM -> "confirm"
            DataActionPrinting.CANCEL -> "cancel"
        }
    }

}
