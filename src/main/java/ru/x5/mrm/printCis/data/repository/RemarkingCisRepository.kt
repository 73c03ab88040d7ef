/*
 * Suspend operations for a remarking task: load it by id, print codes for it on a chosen printer,
 * and confirm or cancel a list of codes.
 */
package ru.x5.mrm.printCis.data.repository

import ru.x5.mrm.printCis.data.repository.model.DataActionPrinting
import ru.x5.mrm.printCis.data.repository.model.DataPrinter
import ru.x5.mrm.printCis.data.repository.model.DataTaskRemarking

interface RemarkingCisRepository {

    suspend fun getTaskRemarking(taskId: Long): DataTaskRemarking

    /**
     * By default no codes are reprinted and one is printed.
     */
    suspend fun printCises(
        taskId: Long,
        printer: DataPrinter,
        repeatPrintCises: List<String> = emptyList(),
        quantityToPrint: Int = 1,
    ): List<String>

    suspend fun setCisesPrintingConfirmation(
        taskId: Long,
        action: DataActionPrinting,
        cises: List<String>,
    ): Int

}
