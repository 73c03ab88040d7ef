/*
 * Loads and saves defect data for one product within an act, combining remote API calls with local
 * DAO storage. Each write method calls the server first and then stores the server's result
 * through a DAO, and the subscribe methods expose those DAO queries to observers. load gathers the
 * act's defect types, the product's price-check stock and the act's defects for that product, then
 * writes them onto the stored product row. save and update return the server id of the stored
 * defect. The attachment methods upload or delete files on the server and mirror the change in the
 * attachment table.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import ru.x5.mrm.actsDisagreement.data.ActsDisagreementApi
import ru.x5.mrm.actsDisagreement.data.mapper.ActDisagreementDetailsDefectEntityMapper
import ru.x5.mrm.actsDisagreement.quality.createDefect.data.request.DefectSaveRequest
import ru.x5.mrm.actsDisagreement.quality.details.data.ActDisagreementDetailsAttachmentEntityMapper
import ru.x5.mrm.database.dao.ActDisagreementAttachmentDao
import ru.x5.mrm.database.dao.ActDisagreementDefectDao
import ru.x5.mrm.database.dao.ActDisagreementDetailsDao
import ru.x5.mrm.database.dao.InvoiceProductDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend

class CreateDefectRepository(
    private val gkApi: GkApi,
    private val createDefectApi: CreateDefectApi,
    private val defectDao: ActDisagreementDefectDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val actsDisagreementApi: ActsDisagreementApi,
    private val actDisagreementDefectDao: ActDisagreementDefectDao,
    private val actDisagreementDetailsDao: ActDisagreementDetailsDao,
    private val actDisagreementAttachmentDao: ActDisagreementAttachmentDao,
) {

    /**
     * The steps run one after another on the IO dispatcher. The remote defect-type request comes
     * first, so if it throws, nothing is written to the product.
     */
    suspend fun load(actId: Long, productId: Long) = withContext(Dispatchers.IO) {
        val defects = createDefectApi.getDefectTypes(actId)
        val productStock = getProductStock(productId)
        val defectList = getDefectListForProduct(actId, productId)
        val result = CreateDefectResponseWrapper(defects, productStock, defectList)
        updateProduct(productId, result)
    }

    /**
     * filterNotNull drops emissions while no row exists for the id, so collectors only receive an
     * existing product.
     */
    fun subscribeOnInvoiceProduct(productId: Long) = invoiceProductDao.subscribeProductById(productId).filterNotNull()

    fun subscribeOnDefectList(
        actId: Long,
        palletNumber: String,
        plu: String
    ) = defectDao.subscribeOnDefectListByProduct(actId, palletNumber, plu)

    fun subscribeOnAttachmentList(
        actId: Long
    ) = actDisagreementAttachmentDao.subscribeOnAttachmentListByActId(actId)

    /**
     * The API response is mapped to an entity and inserted locally, and the id assigned by the
     * server is returned.
     */
    suspend fun save(actId: Long, request: DefectSaveRequest) = withContext(Dispatchers.IO) {
        val response = createDefectApi.save(actId, request)
        val result = ActDisagreementDetailsDefectEntityMapper.invoke(actId, response)
        actDisagreementDefectDao.insert(result)

        result.serverId
    }

    suspend fun update(
        requestWrapper: DefectUpdateRequestWrapper
    ) = withContext(Dispatchers.IO) {
        // The request is sent as a one-element list. The defect is then fetched again by its id,
        // so the stored entity is built from the server's response rather than from the request.
        createDefectApi.update(requestWrapper.actId, requestWrapper.palletId, arrayListOf(requestWrapper.request))
        val response = createDefectApi.getDefect(requestWrapper.actId, requestWrapper.palletId, requestWrapper.request.id)
        val result = DefectEntityMapper.invoke(requestWrapper, response)
        actDisagreementDefectDao.insert(result)

        result.serverId
    }

    suspend fun uploadAttachment(
        actId: Long,
        plu: String,
        defectId: String,
        attachmentFile: File
    ) {
        val filePart = MultipartBody.Part.createFormData(
            "content",
            "${defectId}_${plu}_${attachmentFile.name}",
            attachmentFile.asRequestBody("image/*".toMediaType())
        )

        val response = actsDisagreementApi.addAttachment(actId, filePart = filePart)
        // The single response is wrapped in a list because the mapper and the DAO both take lists.
        val result = ActDisagreementDetailsAttachmentEntityMapper.invoke(listOf(response))
        actDisagreementAttachmentDao.insertAttachments(result)
    }

    suspend fun deleteAttachments(
        actId: Long,
        attachmentIds: List<Long>
    ) = withContext(Dispatchers.IO) {
        // Ids are deleted on the server one at a time before the local rows are removed. If any
        // call throws, the local delete is skipped, and deletions already made on the server stay.
        attachmentIds.forEach { attachmentId -> actsDisagreementApi.deleteAttachment(actId, attachmentId) }
        actDisagreementAttachmentDao.deleteAttachments(attachmentIds)
    }

    /**
     * Returns 0 if the product is not stored locally, or if the price check has no entries or no
     * stock. Otherwise it returns the stock of the first entry.
     */
    private suspend fun getProductStock(productId: Long) = withContext(Dispatchers.IO) {
        invoiceProductDao.getProductById(productId)?.let { product ->
            val priceCheckResponse = gkApi.getPriceCheckSuspend(listOf(product.plu))
            val stock = priceCheckResponse.firstOrNull()?.stock ?: 0f
            return@withContext stock
        }

        return@withContext 0f
    }

    private suspend fun getDefectListForProduct(actId: Long, productId: Long) = withContext(Dispatchers.IO) {
        // Defects are matched to the product by PLU, not by product id. A missing product gives an
        // empty list.
        val productEntity = invoiceProductDao.getProductById(productId) ?: return@withContext listOf<ProductDefect>()
        return@withContext actDisagreementDetailsDao.getDefectListByActId(actId).filter { defectEntity ->
            defectEntity.plu == productEntity.plu
        }.map { defectEntity -> ProductDefect(defectEntity.id, defectEntity.serverId, defectEntity.availableQuantity) }
    }

    private suspend fun updateProduct(productId: Long, responseWrapper: CreateDefectResponseWrapper) = invoiceProductDao.updateDefectData(
        productId,
        responseWrapper.defectTypes,
        responseWrapper.productStock,
        calculateAvailableQuantity(responseWrapper.productDefects)
    )

    /**
     * Sums the available quantities: 2.5 and 1.5 give 4.0, and an empty list gives 0.
     */
    private fun calculateAvailableQuantity(productDefects: List<ProductDefect>): Float {
        var availableQuantity = 0f
        productDefects.forEach { defect -> availableQuantity += defect.availableQuantity }
        return availableQuantity
    }
}
