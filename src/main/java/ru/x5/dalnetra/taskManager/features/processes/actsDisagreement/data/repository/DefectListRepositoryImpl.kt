/*
 * Keeps a product's defect screen data in step between the server and the local database. It fills
 * in a missing product photo from the products repository, and it exposes a live flow that joins a
 * product row, that product's defects for one act and pallet, and the act's attachments into one
 * domain model. Deletions call the server first and touch the local tables only if that call
 * returns, so a thrown error leaves local rows in place.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.features.products.domain.repository.ProductsCommonRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.DefectListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.DefectListProductWithDefectsMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.DefectListProductWithDefects
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectListRepository

@Deprecated("")
class DefectListRepositoryImpl(
    private val defectListApi: DefectListApi,
    private val productsCommonRepository: ProductsCommonRepository,
    private val defectDao: ActDisagreementDefectDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val actsDisagreementApi: ActsDisagreementApi,
    private val attachmentDao: ActDisagreementAttachmentDao
) : DefectListRepository {

    override suspend fun loadProductPhotos(productId: Long) {
        // The fetch runs only while the stored row exists and has no thumbnail, so repeated calls
        // stop costing network requests once a thumbnail is saved.
        val product = invoiceProductDao.getProductById(productId) ?: return
        if (product.thumbnail != null) return

        val photos = productsCommonRepository.fetchPhotos(listOf(product.plu))
        // Only one PLU is requested, so only the first returned photo is used.
        val photo = photos.firstOrNull()
        // When no photo is found, nothing is written, so a later call fetches again.
        val thumbnail = photo?.photoThumbnail ?: return
        invoiceProductDao.updatePhoto(
            productId,
            thumbnail,
            photo.photoFullSize.orEmpty()
        )
    }

    private fun subscribeOnProduct(
        productId: Long
    ): Flow<InvoiceProductEntity> {
        // Emissions where the row is absent are dropped, so nothing is emitted until the product
        // exists.
        return invoiceProductDao.subscribeProductById(productId).filterNotNull()
    }

    private fun subscribeOnDefectList(actId: Long, palletNumber: String, plu: String): Flow<List<ActDisagreementDefectEntity>> {
        return defectDao.subscribeOnDefectListByProduct(
            actId,
            palletNumber,
            plu,
        )
    }

    private fun subscribeOnAttachmentList(actId: Long): Flow<List<ActDisagreementAttachmentEntity>> {
        return attachmentDao.subscribeOnAttachmentListByActId(
            actId
        )
    }

    override fun subscribeOnProductWithDefects(
        actId: Long,
        productId: Long,
        palletNumber: String
    ): Flow<DefectListProductWithDefects> {
        // Each new product emission, such as after loadProductPhotos writes a photo, cancels the
        // previous inner combine and restarts it with the current PLU. The combine first emits
        // once both queries have produced a list, then on every change to either. Attachments are
        // matched by act only, not by pallet or product.
        return subscribeOnProduct(productId)
            .flatMapLatest { product ->
                combine(
                    subscribeOnDefectList(actId, palletNumber, product.plu),
                    subscribeOnAttachmentList(actId),
                ) { defects, attachments ->
                    DefectListProductWithDefectsMapper(actId, product, defects, attachments)
                }
            }
    }

    override suspend fun deleteDefect(actId: Long, palletId: Long, defectLocalId: Long, defectServerId: String) {
        // The server id is sent as a one-element list, and the local row is removed only after
        // this call returns.
        defectListApi.deleteDefect(actId, palletId, listOf(defectServerId))
        defectDao.nukeById(defectLocalId)
    }

    override suspend fun deleteAttachments(actId: Long, attachmentIds: List<Long>) {
        // Requests run one at a time. If one throws, ids already deleted on the server stay in the
        // local table, because the local delete runs only after the loop. An empty list sends no
        // requests.
        for (id in attachmentIds) {
            actsDisagreementApi.deleteAttachment(actId, id)
        }
        attachmentDao.deleteAttachments(attachmentIds)
    }
}
