/*
 * Declares three suspending calls keyed by a task id, which fetch a remarking task, submit a print
 * request and submit a print-completion request, each returning its own response model.
 */
package ru.x5.mrm.printCis.data.api

import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintCompleteRequest
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintCompleteResponse
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintRequest
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingPrintResponse
import ru.x5.mrm.printCis.data.api.model.TaskRemarkingResponse

interface RemarkingCisApi {

    /**
     * Needs only the task id and takes no request body.
     */
    suspend fun getTaskRemarking(taskId: Long): TaskRemarkingResponse

    suspend fun printCises(
        taskId: Long, requestBodies: TaskRemarkingPrintRequest
    ): TaskRemarkingPrintResponse

    suspend fun setCisesPrintingConfirmation(
        taskId: Long, requestBodies: TaskRemarkingPrintCompleteRequest
    ): TaskRemarkingPrintCompleteResponse
}
