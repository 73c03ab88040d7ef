/*
 * Deprecated contract for editing one defect: subscribeOnDraft emits a Defect for an act, product
 * and pallet and accepts a null defectLocalId, update and save each return a String, and
 * attachments are deleted by id or uploaded from paths.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect

@Deprecated("")
interface DefectRepository {
    fun subscribeOnDraft(
        actId: Long,
        productId: Long,
        palletNumber: String,
        defectLocalId: Long?
    ): Flow<Defect>

    suspend fun load(
        actId: Long,
        productId: Long
    )

    /**
     * update looks the defect up by its local id, while save instead takes the pallet number.
     */
    suspend fun update(
        actId: Long,
        localDefectId: Long,
        draft: Defect
    ): String

    suspend fun save(
        actId: Long,
        defect: Defect,
        palletNumber: String
    ): String

    suspend fun deleteAttachments(
        actId: Long,
        attachmentIds: List<Long>
    )

    /**
     * Upload is keyed by the server-side String defect id and the plu, unlike deletion, which
     * takes Long attachment ids.
     */
    suspend fun uploadAttachments(
        actId: Long,
        plu: String,
        defectServerId: String,
        photoPaths: List<String>
    )
}
