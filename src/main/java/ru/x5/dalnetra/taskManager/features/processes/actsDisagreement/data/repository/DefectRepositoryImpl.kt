/*
 * Keeps the local act-disagreement tables in step with the server for one product's defects. Each
 * suspending method switches to Dispatchers.IO, calls the server first and writes to the DAOs only
 * after that call returns, so a thrown error leaves the local rows as they were. load fills the
 * product row with defect types, stock and the balance already given to defects. subscribeOnDraft
 * turns the product row, its defects and the act's attachments into a live Defect. The server id
 * returned by save or update is the defectServerId that uploadAttachments expects.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import io.ktor.http.ContentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.io.files.Path
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDetailsDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.ActsDisagreementApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.CreateDefectApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.DefectUpdateRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementAttachmentEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.ActDisagreementDetailsDefectEntityListMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.CreateDefectEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.DefectMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.ActDisagreementSettingsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.DefectRepository

/**
 * Works through two server APIs, a product API, a file provider and four DAOs. It keeps no state
 * of its own besides these.
 */
@Deprecated("")
internal class DefectRepositoryImpl(
    val createDefectApi: CreateDefectApi,
    val actsDisagreementApi: ActsDisagreementApi,
    val settingsRepository: ActDisagreementSettingsRepository,
    private val productApi: ProductApi,
    val fileProvider: FileProvider,
    val defectDao: ActDisagreementDefectDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val detailsDao: ActDisagreementDetailsDao,
    val attachmentDao: ActDisagreementAttachmentDao,
) : DefectRepository {
    /**
     * Keeps the text after the last '/', so "/data/photos/a.jpg" gives "a.jpg". A path with no '/'
     * is returned whole.
     */
    private fun String.fileNameFromPath(): String = substringAfterLast('/')

    /**
     * Collects three values and stores them on the product row in a single updateDefectData call.
     * These are the defect types the server allows for the act, the current stock, and the
     * quantity already accounted to existing defects.
     */
    override suspend fun load(actId: Long, productId: Long) {
        withContext(Dispatchers.IO) {
            val availableDefectTypes = createDefectApi.getDefectTypes(actId)
            val availableProduct = invoiceProductDao.getProductById(productId)
            // Stock falls back to 0 when the product is not in the local table or the price check
            // yields nothing for its plu.
            val stock = availableProduct?.let { product ->
                productApi.fetchPriceChecks(listOf(product.plu))?.firstOrNull()?.stock
            } ?: 0f
            val productDefectList = getDefectListForProduct(
                actId = actId,
                productId = productId
            )
            // Sums in Double and then narrows to Float. Rows with 1.5 and 2.0 give 3.5f, and no
            // matching rows give 0f.
            val accountedBalance = productDefectList.fold(0.0) { acc, d -> acc + d.availableQuantity }.toFloat()
            invoiceProductDao.updateDefectData(
                productId,
                availableDefectTypes,
                stock,
                accountedBalance,
            )
        }
    }

    override fun subscribeOnDraft(
        actId: Long,
        productId: Long,
        palletNumber: String,
        defectLocalId: Long?,
    ): Flow<Defect> {
        // filterNotNull holds back output until the product row exists. flatMapLatest cancels the
        // previous defect and attachment subscriptions whenever the product row emits again, so a
        // changed plu re-queries defects.
        return invoiceProductDao.subscribeProductById(productId).filterNotNull()
            .flatMapLatest { product ->
                val defects = defectDao.subscribeOnDefectListByProduct(
                    actId = actId,
                    palletNumber = palletNumber,
                    plu = product.plu,
                )
                val attachments = attachmentDao.subscribeOnAttachmentListByActId(actId)

                // combine emits only after both the defect list and the attachment list have
                // produced a value. It then re-emits on every change to either list. Settings are
                // re-read on each emission, with an all-zero params object when none are stored.
                defects.combine(attachments) { defectList, attachmentList ->
                    val params = settingsRepository.getParams() ?: ActDisagreementParams(0L, 0L, 0, 0)
                    DefectMapper(
                        product,
                        defectList,
                        attachmentList,
                        params,
                        defectLocalId,
                    )
                }
            }
    }

    override suspend fun save(
        actId: Long,
        defect: Defect,
        palletNumber: String,
    ): String {
        return withContext(Dispatchers.IO) {
            // A defect without a product is sent with an empty plu.
            val response = createDefectApi.save(
                actId = actId,
                request = DefectSaveRequest(
                    plu = defect.product?.plu ?: "",
                    palletNumber = palletNumber,
                    availableQuantity = defect.acceptedBalance,
                    defectCount = defect.quantity,
                    defectPercent = defect.percent,
                    defectCharacteristic = defect.type,
                    productionDateTime = defect.productionDateTime,
                    expirationDateTime = defect.expirationDateTime,
                    supplierName = defect.supplierName,
                    commentary = defect.comment,
                    expirationUnitCount = defect.expirationUnitCount?.toIntOrNull(),
                    expirationUnitType = defect.expirationUnitType
                ),
            )
            // The row built from the server response is stored only after the server accepted the
            // save, and the server's id is returned to the caller.
            defectDao.insert(
                ActDisagreementDetailsDefectEntityListMapper(
                    actId = actId,
                    response = response,
                )
            )
            response.id
        }
    }

    override suspend fun update(
        actId: Long,
        localDefectId: Long,
        draft: Defect,
    ): String {
        return withContext(Dispatchers.IO) {
            // Update applies only to a defect the server already knows. A draft without a server
            // id fails here, before any network call.
            val serverId = draft.serverDefectId ?: throw IllegalStateException("serverDefectId is null")
            val palletId = draft.palletId

            createDefectApi.update(
                actId = actId,
                palletId = palletId,
                requests = listOf(
                    DefectUpdateRequest(
                        id = serverId,
                        availableQuantity = draft.acceptedBalance,
                        defectCount = draft.quantity,
                        defectPercent = draft.percent,
                        defectCharacteristic = draft.type,
                        productionDateTime = draft.productionDateTime,
                        expirationDateTime = draft.expirationDateTime,
                        supplierName = draft.supplierName,
                        commentary = draft.comment,
                        expirationUnitCount = draft.expirationUnitCount,
                        expirationUnitType = draft.expirationUnitType
                    )
                )
            )
            // The defect is fetched again after the update, so the local row holds what the server
            // stored rather than the draft. That row is written with the caller's localDefectId.
            val defect = createDefectApi.getDefect(
                actId = actId,
                palletId = palletId,
                defectServerId = serverId,
            )
            defectDao.insert(
                CreateDefectEntityMapper(
                    actId = actId,
                    localId = localDefectId,
                    response = defect,
                )
            )
            return@withContext defect.id
        }
    }

    override suspend fun uploadAttachments(
        actId: Long,
        plu: String,
        defectServerId: String,
        photoPaths: List<String>,
    ) {
        withContext(Dispatchers.IO) {
            // Photos are uploaded one after another, and each is recorded locally right after its
            // own upload succeeds. If an upload fails partway, the earlier photos stay recorded
            // and the later ones are never sent.
            photoPaths.forEach { filePath ->
                val fileName = defectServerId + "_" + plu + "_" + filePath.fileNameFromPath()
                val fileSource = fileProvider.getSource(Path(filePath))
                // Every file is sent with the generic image type, whatever its extension.
                val contentType = ContentType.Image.Any

                val response = actsDisagreementApi.addAttachment(
                    actId = actId,
                    fileName = fileName,
                    mimeType = contentType.toString(),
                    fileSource = fileSource,
                )

                attachmentDao.insertAttachments(listOf(ActDisagreementAttachmentEntityMapper(response)))
            }
        }
    }

    override suspend fun deleteAttachments(
        actId: Long,
        attachmentIds: List<Long>,
    ) {
        withContext(Dispatchers.IO) {
            // The server deletes come first, one id at a time. The local rows are removed only
            // after all of them succeed, so a failure keeps every local attachment row.
            attachmentIds.forEach { actsDisagreementApi.deleteAttachment(actId, it) }
            attachmentDao.deleteAttachments(attachmentIds)
        }
    }

    /**
     * Получает список всех дефектов по продукту.
     * */
    private suspend fun getDefectListForProduct(
        actId: Long,
        productId: Long,
    ): List<ProductDefect> {
        // Rows for the whole act are loaded and kept when their plu equals the product's plu. When
        // the product is missing, each row's plu is compared with null instead.
        return withContext(Dispatchers.IO) {
            val product = invoiceProductDao.getProductById(productId)
            val details = detailsDao.getDefectListByActId(actId)
            details.filter { it.plu == product?.plu }
                .map { ProductDefect(it.id, it.serverId, it.availableQuantity) }
        }
    }
}
