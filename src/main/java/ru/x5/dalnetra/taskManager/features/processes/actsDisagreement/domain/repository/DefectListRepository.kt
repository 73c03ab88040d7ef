/*
 * Deprecated contract for an act's per-product defect list: a nullable flow keyed by act, product
 * and pallet number, plus suspend calls to load photos and delete defects or attachments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListProductWithDefects

@Deprecated("")
interface DefectListRepository {
    fun subscribeOnProductWithDefects(
        actId: Long,
        productId: Long,
        palletNumber: String
    ): Flow<DefectListProductWithDefects?>

    suspend fun loadProductPhotos(productId: Long)

    /**
     * A defect is addressed by both its local Long id and its server String id, so callers need
     * both to delete it.
     */
    suspend fun deleteDefect(
        actId: Long,
        palletId: Long,
        defectLocalId: Long,
        defectServerId: String
    )

    suspend fun deleteAttachments(
        actId: Long,
        attachmentIds: List<Long>
    )
}
