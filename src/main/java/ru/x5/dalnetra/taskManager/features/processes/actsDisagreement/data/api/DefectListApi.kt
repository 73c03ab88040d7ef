/*
 * Declares one suspending call deleting several defects of a pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api

@Deprecated("")
interface DefectListApi {
    suspend fun deleteDefect(actId: Long, palletId: Long, defectServerIds: List<String>)
}
