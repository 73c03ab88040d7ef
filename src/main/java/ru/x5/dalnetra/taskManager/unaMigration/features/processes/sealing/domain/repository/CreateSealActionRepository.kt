/*
 * Declares suspending calls that create seal actions of each kind from a sheet number and seal
 * numbers. Install and remove also take the empty-body flag and photos. Install, remove and issue
 * return a creation result, which CreateSealActionUseCase maps into per-item statuses. Issue takes
 * neither the flag nor photos.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionCreationResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionPhoto

@Deprecated("")
interface CreateSealActionRepository {
    suspend fun createInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ): DataSealActionCreationResult

    suspend fun createRemoveAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    ):DataSealActionCreationResult

    /**
     * Unlike the other create calls it returns Unit, so a caller gets no creation result to
     * inspect.
     */
    suspend fun createDcInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>
    )

    suspend fun createIssueAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
    ): DataSealActionCreationResult
}
