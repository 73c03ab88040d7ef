/*
 * Serves the defect list screen: it streams the product, its defects and the act attachments from
 * local DAOs, and performs deletions against both the server and the local store. Each deletion
 * calls the server first and the DAO afterwards, so a thrown server error leaves the local rows
 * untouched. Product photos are fetched only when the stored product has no thumbnail yet.
 */
package ru.x5.mrm.actsDisagreement.quality.defectList.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.database.entities.ActDisagreementAttachmentEntity
import ru.x5.mrm.database.entities.ActDisagreementDefectEntity
import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.photo.data.repository.PhotoItemRepository

class DefectListRepository(
    private val api: DefectListApi,
    private val photoItemRepository: PhotoItemRepository,
    private val defectDao: ActDisagreementDefectDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val actsDisagreementApi: ActsDisagreementApi,
    private val actDisagreementAttachmentDao: ActDisagreementAttachmentDao
) {

    fun subscribeOnProduct(productId: Long): Flow<InvoiceProductEntity> {
        // filterNotNull suppresses emissions while the product row is absent, so collectors simply
        // wait instead of receiving null.
        return invoiceProductDao.subscribeProductById(productId).filterNotNull()
    }

    fun subscribeOnDefectList(
        actId: Long,
        palletNumber: String,
        plu: String
    ): Flow<List<ActDisagreementDefectEntity>> {
        return defectDao.subscribeOnDefectListByProduct(actId, palletNumber, plu)
    }

    fun subscribeOnAttachmentList(actId: Long): Flow<List<ActDisagreementAttachmentEntity>> {
        return actDisagreementAttachmentDao.subscribeOnAttachmentListByActId(actId)
    }

    suspend fun loadProductPhotos(productId: Long) {
        // A missing product or an existing thumbnail skips the photo request entirely.
        val product = invoiceProductDao.getProductById(productId) ?: return
        if (product.thumbnail != null) return
        updateProductPhotos(productId, product.plu)
    }

    suspend fun deleteDefect(
        actId: Long,
        palletId: Long,
        defectId: Long,
        defectServerId: String?
    ) {
        // The server is called first; if it throws, nukeById never runs and the local defect
        // stays. The body is a one-element list whose server id may be null.
        api.deleteDefect(
            actId,
            palletId,
            arrayListOf(defectServerId)
        )
        defectDao.nukeById(defectId)
    }

    suspend fun deleteAttachments(actId: Long, attachmentIds: List<Long>) {
        // Requests run one at a time. A failure partway leaves earlier attachments deleted on the
        // server, but none are removed locally, because the DAO delete runs only after the loop.
        attachmentIds.forEach { attachmentId ->
            actsDisagreementApi.deleteAttachment(actId, attachmentId)
        }
        actDisagreementAttachmentDao.deleteAttachments(attachmentIds)
    }

    private suspend fun updateProductPhotos(productId: Long, plu: String) {
        // Only the first result for the single PLU is used. If none comes back, both columns are
        // written as null, so a later loadProductPhotos will try again.
        val photo = photoItemRepository.load(listOf(plu)).firstOrNull()
        invoiceProductDao.updatePhoto(productId, photo?.thumbnail, photo?.fullSize)
    }
}
