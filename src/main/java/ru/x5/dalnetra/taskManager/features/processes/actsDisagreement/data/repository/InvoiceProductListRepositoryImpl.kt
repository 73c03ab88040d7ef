/*
 * Fetches an invoice's pallets and products from the API into the local database, and exposes a
 * live view that joins the stored invoice, its pallets with products, and the act's defects and
 * attachments. load is the write path: the API response goes through
 * UnaMigrationInvoiceProductWrapperMapper and then into update. subscribeOnInvoiceProductList is
 * the read path and reads only DAO flows, so it shows whatever earlier load calls have saved.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementAttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ActDisagreementDefectDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceListDao
import ru.x5.dalnetra.aura.common.database.dao.InvoiceProductDao
import ru.x5.dalnetra.aura.common.database.dao.PalletDao
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementAttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.ActDisagreementDefectEntity
import ru.x5.dalnetra.aura.common.database.entities.InvoiceEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWithInvoiceProducts
import ru.x5.dalnetra.aura.common.database.model.ActDisagreementParams
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationInvoiceProductListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.UnaMigrationInvoiceProductEntityWrapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.UnaMigrationInvoiceProductWrapperMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.InvoiceWithPalletListMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.InvoiceWithPalletList
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.InvoiceProductListRepository

@Deprecated("")
class InvoiceProductListRepositoryImpl(
    private val palletDao: PalletDao,
    private val api: UnaMigrationInvoiceProductListApi,
    private val dbTransaction: DbTransaction,
    private val invoiceListDao: InvoiceListDao,
    private val invoiceProductDao: InvoiceProductDao,
    private val actDisagreementDefectDao: ActDisagreementDefectDao,
    private val actDisagreementAttachmentDao: ActDisagreementAttachmentDao
): InvoiceProductListRepository {

    /**
     * Runs both the network call and the database writes on Dispatchers.IO, so callers may invoke
     * it from the main thread; nothing here catches errors, so a failure from the API, the mapper
     * or the write propagates out of this suspend function.
     */
    override suspend fun load(invoiceId: Long, isFilterContainsFrov: Boolean) {
        withContext(Dispatchers.IO) {
            val productResponseList = api.getPalletsList(invoiceId, isFilterContainsFrov)
            // The wrapper is built from invoiceId plus the response and carries separate pallet
            // and product lists for update.
            val entityWrapper: UnaMigrationInvoiceProductEntityWrapper =
                UnaMigrationInvoiceProductWrapperMapper(invoiceId, productResponseList)
            update(entityWrapper)
        }
    }

    override fun subscribeOnInvoiceProductList(
        actId: Long,
        invoiceId: Long,
        params: ActDisagreementParams?
    ): Flow<InvoiceWithPalletList> {
        // Invoice rows and pallet rows are first paired; as with any combine, nothing is emitted
        // until both DAO flows have emitted once, and after that each new emission from either
        // side yields a new Pair holding the latest value of the other.
        val invoiceWithPalletListFlow: Flow<Pair<List<InvoiceEntity>, List<PalletWithInvoiceProducts>>> = subscribeOnInvoice(invoiceId).combine(
            subscribeOnPalletList(invoiceId)
        ) { invoiceEntities, palletEntities -> Pair(invoiceEntities, palletEntities) }
        // Defects and attachments are looked up by actId, not invoiceId; the mapper reruns
        // whenever any of the four sources changes, and params, which may be null, is captured
        // once per call and passed to every mapping.
        return combine(
            invoiceWithPalletListFlow,
            subscribeOnDefectList(actId),
            subscribeOnAttachmentList(actId)
        ) { pair, defectEntities, attachmentEntities ->
            InvoiceWithPalletListMapper(
                invoiceEntities = pair.first,
                palletWithInvoiceProductEntities = pair.second,
                actDisagreementDefectEntities = defectEntities,
                actDisagreementAttachmentEntities = attachmentEntities,
                params = params
            )
        }
    }

    /**
     * These four helpers return their DAO flows unchanged; they have no override modifier, so they
     * are not members of InvoiceProductListRepository.
     */
    fun subscribeOnPalletList(invoiceId: Long): Flow<List<PalletWithInvoiceProducts>>  {
        return palletDao.subscribePalletListByInvoiceId(invoiceId)
    }
    fun subscribeOnDefectList(actId: Long): Flow<List<ActDisagreementDefectEntity>>  {
        return actDisagreementDefectDao.subscribeOnDefectListByActId(actId)
    }
    fun subscribeOnAttachmentList(actId: Long): Flow<List<ActDisagreementAttachmentEntity>>  {
        return actDisagreementAttachmentDao.subscribeOnAttachmentListByActId(actId)
    }
    fun subscribeOnInvoice(invoiceId: Long): Flow<List<InvoiceEntity>> {
        return invoiceListDao.subscribeOnInvoice(invoiceId)
    }

    private suspend fun update(entityWrapper: UnaMigrationInvoiceProductEntityWrapper) {
        // Pallets are written before products, and both writes run inside one
        // dbTransaction.withTransaction block rather than as two separate calls.
        dbTransaction.withTransaction {
            palletDao.updatePalletList(entityWrapper.pallets)
            invoiceProductDao.updateInvoiceProductList(entityWrapper.products)
        }
    }
}
