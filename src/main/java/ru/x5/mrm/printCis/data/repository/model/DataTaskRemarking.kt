/*
 * Repository view of a remarking task, built by DataTaskRemarkingMapper. Both photo URLs are null
 * when no photo matched the task's plu.
 */
package ru.x5.mrm.printCis.data.repository.model

class DataTaskRemarking(
    val id: Long,
    val plu: String,
    val name: String,
    val availableForPrint: Int,
    val printed: Int,
    val cisCount: Int,
    val printers: List<DataPrinter>,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
