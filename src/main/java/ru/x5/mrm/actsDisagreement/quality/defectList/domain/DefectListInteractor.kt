/*
 * Connects the defect list to the repository: it starts the product photo load, builds a live
 * ProductWithDefects stream and forwards deletions of defects and photo attachments. The stream
 * follows the product row. Each product emission opens new defect and attachment subscriptions
 * keyed by that row's plu, and a change in either list rebuilds the whole result through a fresh
 * ProductWithDefectsMapper.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import ru.x5.mrm.actsDisagreement.domain.AttachmentUrlProvider
import ru.x5.mrm.actsDisagreement.quality.defectList.data.DefectListRepository
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity

class DefectListInteractor(
    private val defectListRepository: DefectListRepository,
    private val urlProvider: AttachmentUrlProvider
) {

    suspend fun load(productId: Long) {
        defectListRepository.loadProductPhotos(productId)
    }

    /**
     * The plu that filters defects comes from the emitted product row, not from the caller, so
     * defects match whatever plu the product row currently holds.
     */
    fun subscribeOnProductWithDefect(
        productId: Long,
        actId: Long,
        palletNumber: String
    ): Flow<ProductWithDefects> {
        // flatMapLatest cancels the inner flow of the previous product emission when a new one
        // arrives, and combine emits only once both lists have emitted.
        return defectListRepository.subscribeOnProduct(productId).flatMapLatest { productEntity ->
            combine(
                defectListRepository.subscribeOnDefectList(actId, palletNumber, productEntity.plu),
                defectListRepository.subscribeOnAttachmentList(actId)
            ) { defectListItems: List<ActDisagreementDefectEntity>, attachments: List<ActDisagreementAttachmentEntity> ->
                ProductWithDefectsMapper(urlProvider).invoke(
                    productEntity,
                    defectListItems,
                    attachments,
                )
            }
        }
    }

    /**
     * Takes both the local id and serverId, and a Defect from the stream carries both, along with
     * palletId.
     */
    suspend fun deleteDefect(actId: Long, palletId: Long, defectId: Long, defectServerId: String) {
        defectListRepository.deleteDefect(actId, palletId, defectId, defectServerId)
    }

    /**
     * The ids match Defect.attachmentIds, which lists the attachments matched to one defect.
     */
    suspend fun deletePhotoAttachments(actId: Long, attachmentIds: List<Long>) {
        defectListRepository.deleteAttachments(actId, attachmentIds)
    }
}
