/*
 * Declares suspend operations that create seal actions of four kinds: install, remove, DC install
 * and issue. Each takes an optional accompanying sheet number and seal numbers; three also take an
 * empty-body flag and photos.
 */
package ru.x5.mrm.data.repository.action.create

import ru.x5.mrm.data.repository.action.create.model.DataSealActionCreationResult
import ru.x5.mrm.data.repository.action.model.DataSealActionPhoto

interface CreateSealActionRepository {

    suspend fun createInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>,
    ): DataSealActionCreationResult

    suspend fun createRemoveAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>,
    ): DataSealActionCreationResult

    /**
     * Unlike the other creators, returns no creation result.
     */
    suspend fun createDcInstallAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
        isEmptyBody: Boolean,
        photos: List<DataSealActionPhoto>,
    )

    /**
     * Takes neither the empty-body flag nor photos, yet still returns a creation result.
     */
    suspend fun createIssueAction(
        accompanyingSheetNumber: String?,
        sealNumbers: List<String>,
    ): DataSealActionCreationResult
}
